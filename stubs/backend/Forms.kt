/*
 * Stand-in for the backend's CMS forms (FeedbackAndLostPropertiesService, /cms/v1/): feedback and
 * lost-property submissions, checked for the fields the app marks required and kept in memory.
 * Part of the backend stand-in, see BackendStandIn.
 */
package stubs.backend

import kotlinx.serialization.json.JsonObject

class Forms(private val backend: BackendStandIn) {

    /** Accepted submissions, in arrival order. */
    val feedback = ArrayList<JsonObject>()
    val lostProperty = ArrayList<JsonObject>()

    private fun submit(request: BackendStandIn.Request, into: MutableList<JsonObject>): BackendStandIn.Response {
        val form = request.json ?: throw BackendStandIn.HttpError(400, "bad_request", "no form")
        val missing = listOf("FormId", "Name", "Email").filter { form[it].str.isNullOrBlank() } +
            listOfNotNull("Email".takeIf { form["Email"].str?.contains('@') == false })
        if (missing.isNotEmpty()) {
            return BackendStandIn.Response.json(obj("Success" to false, "ErrorMessage" to missing.map { "$it is not valid" }), 400)
        }
        into.add(form)
        return BackendStandIn.Response.json(obj("Success" to true, "ErrorMessage" to emptyList<String>()))
    }

    fun register() {
        backend.route("POST", "/cms/v1/feedback-forms/submit") { submit(it, feedback) }
        backend.route("POST", "/cms/v1/lost-property-forms/submit") { submit(it, lostProperty) }
    }
}
