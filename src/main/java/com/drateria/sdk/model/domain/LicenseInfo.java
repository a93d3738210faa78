package com.drateria.sdk.model.domain;

import java.util.Objects;

/**
 * A generic class to store license data
 */
public class LicenseInfo {

    /**
     * Immutable: every field is final and set only in a constructor.
     */
    private final String mType;
    private final String mName;
    private final long mStartDate;
    private final long mExpirationDate;
    private final long mGraceEndDate;
    private final LicenseStatus mLicenseStatus;

    /**
     * Initialize only the LicenseStatus field.
     * Use this when the license status is invalid (LicenseStatus.INVALID_LICENSE)
     *
     * @param licenseStatus the status of the license, one of LicenseStatus.INVALID_LICENSE or LicenseStatus.INVALID_CONDITIONS.
     */
    public LicenseInfo(LicenseStatus licenseStatus) {
        // For invalid statuses the strings become null and the dates -1, and these are the values
        // the getters then return.
        mLicenseStatus = licenseStatus;

        // the rest of the fields do not care when the license status is invalid
        mType = null;
        mName = null;
        mStartDate = -1L;
        mExpirationDate = -1L;
        mGraceEndDate = -1L;
    }

    /**
     * Creates the LicenseInfo object with all fields.
     * Use this when the license status is available (LicenseStatus.VALID, LicenseStatus.EXPIRED, LicenseStatus.GRACE).
     *
     * @param type           the Type of license.
     * @param name           the Name.
     * @param startDate      the Start date, as long representing the milliseconds from 1 Jan 1970 UTC.
     * @param expirationDate the Expiration Date, as long representing the milliseconds from 1 Jan 1970 UTC.
     * @param graceEndDate   the Grace End Date, as long representing the milliseconds from 1 Jan 1970 UTC.
     * @param status         the status of the license (LicenseStatus.VALID, LicenseStatus.EXPIRED, LicenseStatus.GRACE).
     *                       If one of LicenseStatus.INVALID_LICENSE or LicenseStatus.INVALID_CONDITIONS, then consider using {@link LicenseInfo#LicenseInfo(LicenseStatus) }.
     */
    public LicenseInfo(String type, String name, long startDate, long expirationDate, long graceEndDate, LicenseStatus status) {
        // Values are stored without checks: the dates need not be ordered and the status is not
        // restricted to the listed ones.
        mType = type;
        mName = name;
        mStartDate = startDate;
        mExpirationDate = expirationDate;
        mGraceEndDate = graceEndDate;
        mLicenseStatus = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LicenseInfo that = (LicenseInfo) o;
        // Compares all six fields; the nullable strings go through Objects.equals and the enum
        // status is compared by identity. hashCode must keep using the same fields.
        return mStartDate == that.mStartDate &&
                mExpirationDate == that.mExpirationDate &&
                mGraceEndDate == that.mGraceEndDate &&
                Objects.equals(mType, that.mType) &&
                Objects.equals(mName, that.mName) &&
                mLicenseStatus == that.mLicenseStatus;
    }

    /**
     * @return the expiration date of the license, as long representing the milliseconds from 1 Jan 1970 UTC.
     */
    public long getExpirationDate() {
        return mExpirationDate;
    }

    /**
     * @return the grace end date of the license, as long representing the milliseconds from 1 Jan 1970 UTC.
     */
    public long getGraceEndDate() {
        return mGraceEndDate;
    }

    /**
     * @return the license status (LicenseStatus.VALID, LicenseStatus.EXPIRED, LicenseStatus.GRACE, LicenseStatus.INVALID_LICENSE, LicenseStatus.INVALID_CONDITIONS)
     */
    public LicenseStatus getLicenseStatus() {
        return mLicenseStatus;
    }

    /**
     * @return the Name of the license.
     */
    public String getName() {
        return mName;
    }

    /**
     * @return the start date of the license, as long representing the milliseconds from 1 Jan 1970 UTC.
     */
    public long getStartDate() {
        return mStartDate;
    }

    /**
     * @return the Type of the license.
     */
    public String getType() {
        return mType;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects get equal hashes; the long
        // dates are boxed for Objects.hash.
        return Objects.hash(mType, mName, mStartDate, mExpirationDate, mGraceEndDate, mLicenseStatus);
    }

    @Override
    public String toString() {
        // Prints every field, so two invalid-license objects with the same status print
        // identically.
        return "LicenseInfo{" +
                "type='" + mType + '\'' +
                ", name='" + mName + '\'' +
                ", startDate=" + mStartDate +
                ", expirationDate=" + mExpirationDate +
                ", graceEndDate=" + mGraceEndDate +
                ", licenseStatus=" + mLicenseStatus +
                '}';
    }
}
