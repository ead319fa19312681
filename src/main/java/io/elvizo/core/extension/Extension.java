package io.elvizo.core.extension;

/**
 * App-specific additions, loaded for the stored app by ExtensionFactory. The plain extension adds
 * nothing.
 */
public class Extension {
}
