/*
 * Maps status identifiers to integer codes, each optionally carrying a text description. There are
 * eight non-negative internal codes, five negative ones, and HTTP error codes from 400 to 512.
 * getCodigo exposes the integer.
 */
package com.quadevio.data.util;

public enum StatusCode {

    /**
     * IDF constants carry codes 0 to 7 and no description.
     */
    IDF0(0),IDF1(1),IDF2(2),IDF3(3),IDF4(4),IDF5(5),IDF6(6),IDF7(7),
    /**
     * IDT constants use negative codes -1 to -5, which keeps them apart from every HTTP value.
     */
    IDT1(-1),IDT2(-2),IDT3(-3),IDT4(-4),IDT5(-5),
    HTTP_400(400, "Bad RequestRegistraEncuestaDto"),
    HTTP_401(401, "Unauthorized"),
    HTTP_402(402, "Payment Required"),
    HTTP_403(403, "Forbidden"),
    HTTP_404(404, "Not Found"),
    HTTP_405(405, "Method Not Allowed"),
    HTTP_406(406, "Not Acceptable"),
    HTTP_407(407, "Proxy Authentication Required"),
    HTTP_408(408, "RequestRegistraEncuestaDto Timeout"),
    HTTP_409(409, "Conflict"),
    HTTP_410(410, "Gone"),
    HTTP_411(411, "Length Required"),
    HTTP_412(412, "Precondition Failed"),
    HTTP_413(413, "RequestRegistraEncuestaDto Entity Too Large"),
    HTTP_414(414, "RequestRegistraEncuestaDto-URI Too Long"),
    HTTP_415(415, "Unsupported Media Type"),
    HTTP_416(416, "Requested Range Not Satisfiable"),
    HTTP_417(417, "Expectation Failed"),
    HTTP_418(418, "I'm a teapot"),
    HTTP_422(422, "Unprocessable Entity (WebDAV - RFC 4918)"),
    HTTP_423(423, "Locked (WebDAV - RFC 4918)"),
    HTTP_424(424, "Failed Dependency (WebDAV) (RFC 4918)"),
    HTTP_425(425, "Unassigned"),
    HTTP_426(426, "Upgrade Required (RFC 7231)"),
    HTTP_428(428, "Precondition Required"),
    HTTP_429(429, "Too Many Requests"),
    HTTP_449(449, ""),
    HTTP_451(451, "Unavailable for Legal Reasons"),
    HTTP_500(500, "Internal Server Error"),
    HTTP_501(501, "Not Implemented"),
    HTTP_502(502, "Bad Gateway"),
    HTTP_503(503, "Service Unavailable"),
    HTTP_504(504, "Gateway Timeout"),
    HTTP_505(505, "HTTP Version Not Supported"),
    HTTP_506(506, "Variant Also Negotiates (RFC 2295)"),
    HTTP_507(507, "Insufficient Storage (WebDAV - RFC 4918)"),
    HTTP_508(508, "Loop Detected (WebDAV)"),
    HTTP_509(509, "Bandwidth Limit Exceeded"),
    HTTP_510(510, "Not Extended (RFC 2774)"),
    HTTP_511(511, "Network Authentication Required"),
    HTTP_512(512, "Not updated");

    private int codigo;
    private String descrip;
    /**
     * The varargs parameter makes the description optional. Only its first element is kept, and
     * when none is given descrip becomes an empty string, the same value HTTP_449 passes
     * explicitly.
     */
    StatusCode(int codigo,String... descripcion){
        this.codigo=codigo;
        this.descrip=descripcion.length>0? descripcion[0]:"";
    }
    /**
     * Returns the numeric code, for example 404 for HTTP_404 or -3 for IDT3.
     */
    public int getCodigo() {
        return codigo;
    }
}
