package com.quadevio.miclaro.view.util;

import android.net.Uri;

/**
 * Resolutor de DeepLinks.
 * No usa Context ni Intent.
 * Traduce una Uri a la decisión de acción que se debe tomar.
 */
public abstract class DeepLinkResolver {

    /**
     * Representa la acción que se debe ejecutar.
     */
    public enum DeepLinkAction {
        NAVIGATE_SECTION,      // Navegar a una sección
        REDIRECT_REGISTRAR,    // Redirigir al registro
        REDIRECT_RECUPERAR,    // Redirigir a la recuperación de clave
        NONE                   // No hacer nada
    }

    /**
     * Resultado inmutable con la decisión del resolutor.
     */
    public static class DeepLinkResult {
        private final DeepLinkAction action;
        private final Section section;

        public DeepLinkResult(DeepLinkAction action, Section section) {
            this.action = action;
            this.section = section;
        }

        public DeepLinkAction getAction() {
            return action;
        }

        public Section getSection() {
            return section;
        }
    }

    /**
     * Resuelve una Uri del DeepLink y devuelve la decisión.
     * No navega ni usa Context.
     */
    public static DeepLinkResult resolve(Uri uri) {
        // The query is never null; an invalid one becomes "", so the length check below is safe.
        String query = extractQuery(uri);
        Section section = parseSection(uri);

        // Effects run before the decision, so flags are set even when the result is a redirect.
        section = applySectionEffects(section, query);

        // Decisiones puras (NO dependen de Android)
        if (section == Section.REGISTRAR) {
            // Redirect results carry a null section.
            return new DeepLinkResult(DeepLinkAction.REDIRECT_REGISTRAR, null);
        }

        if (section == Section.RECUPERAR_CLAVE) {
            return new DeepLinkResult(DeepLinkAction.REDIRECT_RECUPERAR, null);
        }

        // Unknown paths also end here, with NO_SECTION.
        return new DeepLinkResult(DeepLinkAction.NAVIGATE_SECTION, section);
    }

    /**
     * Convierte el último segmento del path a una Section.
     */
    private static Section parseSection(Uri uri) {
        // Example: "/portal_compras" becomes "PORTALCOMPRAS", which maps to
        // SECTION_PORTAL_COMPRAS.
        String seg = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "";
        String normalized = seg.toUpperCase().replace("_", "");
        return Section.fromValue(normalized);
    }

    /**
     * Aplica efectos laterales según la sección.
     */
    private static Section applySectionEffects(Section section, String query) {
        // The compras query is stored only when it has at least two characters.
        if (section == Section.SECTION_PLAN) {
            ViewUtils.showPlanSection = true;
        } else if (section == Section.CAMBIO_PLAN) {
            ViewUtils.showCambioPlan = true;
        } else if (section == Section.SECTION_PORTAL_COMPRAS && query.length() > 1) {
            ViewUtils.setPortalComprasQuery(query);
        }
        return section;
    }

    /**
     * Obtiene el query string solo si es “válido” según ViewUtils.isValid().
     */
    private static String extractQuery(Uri uri) {
        if (ViewUtils.isValid(uri.getQuery())) {
            return uri.getQuery();
        }
        return "";
    }
}
