/*
 * Names a screen by the text of the last deep-link path segment, upper-cased with underscores
 * removed. Lookup uses the stored text, not the constant name.
 */
package com.quadevio.miclaro.view.util;

public enum  Section {
    NO_SECTION(""),
    SECTION_SALDOS("SALDOS"),
    SECTION_PLAN("PLAN"),
    SECTION_PAGOS("RECIBOS"),
    SECTION_PORTAL_COMPRAS("PORTALCOMPRAS"),
    SECTION_PORTAL_RECARGAS("PORTALRECARGAS"),
    SECTION_NOTIFICACIONES("NOTIFICACIONES"),
    SECTION_CLARO_CLUB("CLAROCLUB"),
    SECTION_PERFIL("PERFIL"),
    SECTION_DEBITO_AUTOMATICO("DEBITOAUTOMATICO"),
    SECTION_PARA_TI("PARATI"),
    REGISTRAR("REGISTRAR"),
    RECUPERAR_CLAVE("RECUPERARCLAVE"),
    MODO_CONSUMO("MODOCONSUMO"),
    HISTORIAL_GIGAS("HISTORIALGIGAS"),
    GRAFICA_GIGAS("GRAFICAGIGAS"),
    CAMBIO_PLAN("CAMBIOPLAN"),
    SUSPENSION_TEMPORAL("SUSPENSIONTEMPORAL"),
    SECTION_MIS_OPERACIONES("MISOPERACIONES"),
    CAMBIO_NUMERO("CAMBIONUMERO"),
    AGENDAMIENTO("AGENDAMIENTO"),
    MIRECIBO("VERRECIBO");

    String name;


    Section(String name){
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Matches the stored text exactly, case-sensitively, in a linear scan. No match or null gives
     * NO_SECTION, and an empty string matches NO_SECTION too. For example, "VERRECIBO" gives
     * MIRECIBO, while "MIRECIBO" gives NO_SECTION.
     */
    public static Section fromValue(String text){
        for (Section v : values()){
            if(v.getName().equals(text))return v;
        }
        return NO_SECTION;
    }

}
