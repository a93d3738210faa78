package com.quadevio.miclaro.view.util;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

public abstract class BottomNavigationHelper {

    public static void disableShiftMode(BottomNavigationView navigationView) {
        // Assumes the first child is a BottomNavigationMenuView; any other type throws
        // ClassCastException.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        try {
            //noinspection JavaReflectionMemberAccess
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            // Access is switched back off after the write.
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShifting(false);
                // set once again checked value, so view will be updated
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            // field not available: shift mode is left unchanged
        } catch (IllegalAccessException e) {
            // value could not be changed: shift mode is left unchanged
        }
    }
}
