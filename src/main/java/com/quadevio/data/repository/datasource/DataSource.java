/*
 * Declares DataSource, an interface with no members to implement.
 */
package com.quadevio.data.repository.datasource;

public interface DataSource {
}
