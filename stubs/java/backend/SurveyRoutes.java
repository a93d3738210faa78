// Stand-in for the survey service, which can't be had: the replacement server's survey routes. An intercept
// passes for the documents that the seed's "survey" section targets with it (under its brand and project), and
// the server serves that intercept's survey page itself: one question, answered 0 to 10.
package backend;

import static backend.BackendServer.o;
import static backend.BackendServer.obj;
import static backend.BackendServer.s;
import static backend.Store.list;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class SurveyRoutes {

    static void register(BackendServer server) {
        JsonObject section = o(server.store.seed, "survey");
        server.on("/survey/intercept", c -> {
            JsonPrimitive document = new JsonPrimitive(s(o(c.body, "properties"), "numero_doc"));
            if (s(section, "brand").equals(c.str("brandId")) && s(section, "project").equals(c.str("projectId"))) {
                for (JsonObject intercept : list(section, "intercepts")) {
                    if (s(intercept, "id").equals(c.str("interceptId")) && intercept.getAsJsonArray("documents").contains(document)) {
                        return obj("passed", true, "surveyUrl", "http://" + c.header("Host") + "/survey/" + s(o(intercept, "survey"), "id"));
                    }
                }
            }
            return obj("passed", false);
        });
        for (JsonObject intercept : list(section, "intercepts")) {
            JsonObject survey = o(intercept, "survey");
            server.on("/survey/" + s(survey, "id"), c -> {
                c.replyHeaders.put("Content-Type", "text/html; charset=UTF-8");
                StringBuilder scale = new StringBuilder();
                for (int i = 0; i <= 10; i++) scale.append("<button name=\"nota\" value=\"").append(i).append("\">").append(i).append("</button> ");
                // The form sends its answer to this same page, which then thanks the customer.
                String body = c.exchange.getRequestURI().getQuery() == null ? "<p>" + s(survey, "question") + "</p><form>" + scale + "</form>"
                        : "<p>¡Gracias por tu opinión!</p>";
                return "<!DOCTYPE html><html lang=\"es\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                        + "<title>" + s(survey, "title") + "</title></head><body style=\"font-family:sans-serif;margin:24px\"><h2>"
                        + s(survey, "title") + "</h2>" + body + "</body></html>";
            });
        }
    }
}
