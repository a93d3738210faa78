/*
 * Turns date-grouped purchase history into one flat list of rows for display, and carries those
 * rows between Android components as Parcelables. buildItems walks each group, adds a DATE header
 * row, then adds one PACKAGE row per operation, mapping the server's movement string through
 * movementTypeOf. writeToParcel and the Parcel constructor must read and write the same fields in
 * the same order, and they store enums by ordinal.
 */
package com.quadevio.miclaro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quadevio.domain.bean.ObtenerHistorialCompra;

import java.util.ArrayList;
import java.util.List;

public class HistorialComprasItem implements Parcelable {

    /**
     * Decides how a row is shown. DATE rows carry only a date. PACKAGE rows carry the operation
     * fields.
     */
    private ItemType itemType;
    private MovementType movementType;

    private String date;
    private String businessName;
    private String paymentType;
    private String validity;
    private String amount;
    private String description;

    public enum ItemType {
        DATE, PACKAGE
    }

    public enum MovementType {
        FOR_RECHARGE, FOR_PACKAGE, NOTHING
    }

    public HistorialComprasItem() {

    }

    // Flattens the history into a list where each date header is followed by its operations.
    public static List buildItems(List<ObtenerHistorialCompra.HistorialComprasRecargas> recargas) {
        // For two groups holding 2 and 1 operations, the result is 5 rows: DATE, PACKAGE, PACKAGE,
        // DATE, PACKAGE.
        List items = new ArrayList();

        HistorialComprasItem dateItem;
        for (ObtenerHistorialCompra.HistorialComprasRecargas recarga: recargas) {
            dateItem = new HistorialComprasItem();
            dateItem.setDate(recarga.getDate());
            dateItem.setItemType(ItemType.DATE);
            items.add(dateItem);

            for (ObtenerHistorialCompra.Operation operacion: recarga.getOperacionList()) {
                HistorialComprasItem item = new HistorialComprasItem();
                item.setItemType(ItemType.PACKAGE);
                // Operation rows get an empty date instead of null, so only header rows carry a
                // date value.
                item.setDate("");
                item.setValidity(operacion.getValidity());
                item.setPaymentType(operacion.getPaymentType());
                item.setAmount(operacion.getAmmount());
                item.setBusinessName(operacion.getBusinessName());
                item.setMovementType(movementTypeOf(operacion.getMovementType()));
                item.setDescription(operacion.getDescription());

                items.add(item);
            }
        }

        return items;
    }

    /**
     * The match is exact and case-sensitive because a String switch uses equals. "RECARGA" maps to
     * FOR_RECHARGE, "PAQUETE" maps to FOR_PACKAGE, and anything else, such as "recarga", maps to
     * NOTHING. A null argument throws NullPointerException, so the server value must be non-null.
     */
    private static MovementType movementTypeOf(String movementType) {
        switch (movementType) {
            case "RECARGA":
                return MovementType.FOR_RECHARGE;
            case "PAQUETE":
                return MovementType.FOR_PACKAGE;
            default:
                return MovementType.NOTHING;
        }
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public MovementType getMovementType() {
        return movementType;
    }

    public String getAmount() {
        return amount;
    }

    public String getBusinessName() {
        return businessName;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setMovementType(MovementType movementType) {
        this.movementType = movementType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int describeContents() {
        return 0;
    }

    // A null enum is written as -1.
    public void writeToParcel(Parcel dest, int flags) {
        // Enums are stored by ordinal, so reordering the constants of ItemType or MovementType
        // changes what existing parcels decode to. For example, FOR_PACKAGE is written as 1.
        dest.writeInt(this.itemType == null ? -1 : this.itemType.ordinal());
        dest.writeInt(this.movementType != null ? this.movementType.ordinal() : -1);
        dest.writeString(this.date);
        dest.writeString(this.businessName);
        dest.writeString(this.paymentType);
        dest.writeString(this.validity);
        dest.writeString(this.amount);
        dest.writeString(this.description);
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. For example, the ints -1 and 1
     * give a null itemType and FOR_PACKAGE. An ordinal outside the enum throws
     * ArrayIndexOutOfBoundsException.
     */
    protected HistorialComprasItem(Parcel in) {
        int tmpItemType = in.readInt();
        this.itemType = tmpItemType == -1 ? null : ItemType.values()[tmpItemType];
        int tmpMovementType = in.readInt();
        this.movementType = tmpMovementType == -1 ? null : MovementType.values()[tmpMovementType];
        this.date = in.readString();
        this.businessName = in.readString();
        this.paymentType = in.readString();
        this.validity = in.readString();
        this.amount = in.readString();
        this.description = in.readString();
    }

    /**
     * The Parcelable mechanism needs this static CREATOR to rebuild instances and typed arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<HistorialComprasItem> CREATOR = new Parcelable.Creator<HistorialComprasItem>() {
        public HistorialComprasItem createFromParcel(Parcel source) {
            return new HistorialComprasItem(source);
        }

        public HistorialComprasItem[] newArray(int size) {
            return new HistorialComprasItem[size];
        }
    };

}
