/*
 * Holds a complaint code with its description. getOptions is an instance method that builds a new
 * list of five fixed options, C01 to C05, on every call, so callers need an instance, such as one
 * from the empty constructor, to get the list.
 */
package com.quadevio.miclaro.model;

import java.util.ArrayList;
import java.util.List;

public class ComplaintOption {

    private String code;
    private String description;

    public ComplaintOption() {

    }

    public String getCode() {
        return code;
    }

    /**
     * Returns a raw List of ComplaintOption in order C01 to C05. Changes to the returned list do
     * not affect later calls, because each call builds a new list.
     */
    public List getOptions() {
        List list = new ArrayList();

        ComplaintOption opcion1 = new ComplaintOption("C01", "La aplicación no me permite ingresar");
        ComplaintOption opcion2 = new ComplaintOption("C02", "La aplicación no actualiza correctamente");
        ComplaintOption opcion3 = new ComplaintOption("C03", "La aplicación no funciona en el teléfono");
        ComplaintOption opcion4 = new ComplaintOption("C04", "La aplicación se traba");
        ComplaintOption opcion5 = new ComplaintOption("C05", "La aplicación se cierra inesperadamente");

        list.add(opcion1);
        list.add(opcion2);
        list.add(opcion3);
        list.add(opcion4);
        list.add(opcion5);

        return list;
    }

    public String getDescription() {
        return description;
    }

    public ComplaintOption(String code, String description) {
        this.code = code;
        this.description = description;
    }
}
