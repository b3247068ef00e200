/*
 * Pins DownloadPolicy.isAllowed to a whitelist: https on chat.example at the default port, with
 * the path either the users export or files plus one all-digit id; everything else, null included,
 * is refused.
 */
package it.belvatec.chatgdm;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

final class DownloadPolicyTest {
    @Test
    void allowsTheExportAndFileDownloadsOfTheChatBackend() {
        assertTrue(DownloadPolicy.isAllowed("https://chat.example/api/admin/users/export"));
        // An explicit 443 must count the same as no port.
        assertTrue(DownloadPolicy.isAllowed("https://chat.example:443/api/files/42"));
    }

    @Test
    void refusesMissingAndMalformedUrls() {
        assertFalse(DownloadPolicy.isAllowed(null));
        assertFalse(DownloadPolicy.isAllowed(""));
        // A raw space makes the URL unparsable; it must be refused, since a thrown exception would
        // fail the test.
        assertFalse(DownloadPolicy.isAllowed("https://chat.example/api/files/4 2"));
    }

    @Test
    void refusesAnotherSchemeHostOrPort() {
        assertFalse(DownloadPolicy.isAllowed("http://chat.example/api/files/42"));
        assertFalse(DownloadPolicy.isAllowed("https://other.example/api/files/42"));
        assertFalse(DownloadPolicy.isAllowed("https://chat.example:8443/api/files/42"));
    }

    @Test
    void refusesFilePathsThatAreNotDigitsOnly() {
        assertFalse(DownloadPolicy.isAllowed("https://chat.example/api/files/"));
        assertFalse(DownloadPolicy.isAllowed("https://chat.example/api/files/4a"));
        // The id must be the final segment.
        assertFalse(DownloadPolicy.isAllowed("https://chat.example/api/files/12/x"));
    }

    @Test
    void refusesAnotherPath() {
        // A prefix of the export path is not enough.
        assertFalse(DownloadPolicy.isAllowed("https://chat.example/api/admin/users"));
    }
}
