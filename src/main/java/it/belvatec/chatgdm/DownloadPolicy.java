package it.belvatec.chatgdm;

import java.net.URI;

/**
 * Pure policy check for download URLs.
 *
 * Policy (intentionally narrow):
 *   - scheme is exactly https
 *   - host is exactly the chat backend host
 *   - port is absent or 443
 *   - path is /api/admin/users/export, or /api/files/<digits-only>
 */
final class DownloadPolicy {
    private static final String CHAT_HOST = "chat.example";

    private DownloadPolicy() {
    }

    static boolean isAllowed(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }

        try {
            URI uri = new URI(url);

            if (!"https".equalsIgnoreCase(uri.getScheme())) {
                return false;
            }

            if (!CHAT_HOST.equalsIgnoreCase(uri.getHost())) {
                return false;
            }

            // URI#getPort() returns -1 when absent; reject any explicit port
            // other than the HTTPS default 443.
            if (uri.getPort() != -1 && uri.getPort() != 443) {
                return false;
            }

            // getPath leaves out the query and fragment, so neither is checked; opaque URIs have a
            // null host and are already refused above.
            return isAllowedPath(uri.getPath());
        } catch (Exception ignored) {
            // A malformed URL makes the URI constructor throw, and any failure counts as a denial.
            return false;
        }
    }

    static boolean isAllowedPath(String path) {
        if ("/api/admin/users/export".equals(path)) {
            return true;
        }

        if (path != null && path.startsWith("/api/files/")) {
            String remainder = path.substring("/api/files/".length());
            if (remainder.isEmpty()) {
                return false;
            }

            // A slash is not a digit, so nested paths such as /api/files/12/x are refused.
            for (int i = 0; i < remainder.length(); i++) {
                if (!Character.isDigit(remainder.charAt(i))) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }
}
