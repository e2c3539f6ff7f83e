/*
 * Stand-in for the operator's web pages that the app opens in its web view (WebViewActivity): the
 * feedback page (feedback_url, also the rate-my-ride link), the pay-as-you-go find-out-more, contact
 * and statement pages, the help, review, update, survey, contact-form, FAQ and support pages, and the active
 * ticket's offer and offline pages; also the London planner page, which the planner opens in the browser
 * (all_ministry_of_defence_url). Each is a plain HTML page built from its title and text in data.json "pages",
 * served at its path. Part of the backend stand-in, see BackendStandIn.
 */
package stubs.backend

class Pages(private val backend: BackendStandIn) {

    fun register() {
        backend.data["pages"].list.forEach { page ->
            val html = "<!DOCTYPE html><html><head><title>${page["title"].str}</title></head>" +
                "<body><h1>${page["title"].str}</h1><p>${page["text"].str}</p></body></html>"
            backend.route("GET", "/" + page["path"].str) { _ -> BackendStandIn.Response(200, html, "text/html; charset=utf-8") }
        }
    }
}
