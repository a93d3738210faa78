package model;

/**
 * An error handed to the callers of a data request: the exception behind it and its message.
 */
public interface ServiceError {

    Exception exception();

    String getErrorMessage();
}
