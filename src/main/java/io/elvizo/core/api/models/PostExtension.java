/*
 * Holds the extension resources returned for a post as three string maps and builds the JSON body
 * that asks for them. PostExtensionRequest groups requested paths under a type key, keeping order
 * and duplicates within each type, and getJson serializes the whole grouping through the shared
 * Gson instance.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

import io.elvizo.core.api.CommunicationManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.parceler.Parcel;

@Parcel
public class PostExtension {
    @SerializedName("scripts")
    public HashMap<String, String> scripts;
    @SerializedName("snippets")
    public HashMap<String, String> snippets;
    @SerializedName("stylesheets")
    public HashMap<String, String> stylesheets;

    public static class PostExtensionRequest {
        private HashMap<String, ArrayList<String>> requests = new HashMap<String, ArrayList<String>>();

        /**
         * A type seen for the first time gets a new list, and later paths are appended to it, so
         * requestStylesheet("a.css") then requestStylesheet("b.css") gives getJson a stylesheets
         * entry listing a.css then b.css.
         */
        public void request(String type, String path) {
            if (requests.containsKey(type)) {
                requests.get(type).add(path);
            } else {
                ArrayList<String> data = new ArrayList<String>();
                data.add(path);
                requests.put(type, data);
            }
        }

        public void requestStylesheet(String path) {
            request("stylesheets", path);
        }

        public void requestScript(String path) {
            request("scripts", path);
        }

        public void requestSnippet(String path) {
            request("snippets", path);
        }

        public String getJson() {
            return CommunicationManager.getGson().toJson(requests);
        }
    }
}
