package app.versionconfig.model;

/**
 * One entry of version_config.json. Nothing in the app reads its fields, so none are declared:
 * the list is only loaded, counted and handed on.
 */
public class VersionConfig {
}
