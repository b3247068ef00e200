/*
 * Each argument is checked on its own through DownloadPolicy.isAllowed; with no arguments nothing
 * is printed.
 */
package it.belvatec.chatgdm;

/** Prints, for each URL given as an argument, whether the download policy allows it. */
final class DownloadPolicyExample {
    private DownloadPolicyExample() {
    }

    public static void main(String[] args) {
        for (String url : args) {
            // Quotes keep empty or space-containing arguments visible.
            System.out.println("\"" + url + "\" " + (DownloadPolicy.isAllowed(url) ? "allowed" : "refused"));
        }
    }
}
