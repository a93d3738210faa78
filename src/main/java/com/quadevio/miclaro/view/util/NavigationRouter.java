/*
 * Maps a Section to a bottom-navigation change. Many cases first set a static pending flag through
 * ViewUtils or AppUtils and then select one of five tabs through BottomMenuItem, always in that
 * order, so the flag is already in place when the selection happens. Two sections instead run the
 * caller's recharge or direct debit Runnable and select no tab. NavigationState is an immutable
 * snapshot from the caller; its fields and two derived checks decide whether gated sections open
 * under MAS or fall back to INICIO.
 */
package com.quadevio.miclaro.view.util;

import com.quadevio.data.util.AppUtils;
import com.quadevio.miclaro.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class NavigationRouter {

    /**
     * A null section throws NullPointerException at the switch. Each Runnable is run only for its
     * own section, and state is read only by the gated cases.
     */
    public static void navigateToSection(Section section, BottomNavigationView navigationMenu, NavigationState state,
                                         Runnable rechargeFlow, Runnable directDebitFlow) {
        switch (section) {
            case SECTION_SALDOS:
            case SECTION_PLAN:
                BottomMenuItem.INICIO.select(navigationMenu);
                break;

            case CAMBIO_PLAN:
                // Plan change is marked unavailable only when a change is pending; otherwise that
                // flag is left as it was, and INICIO opens either way.
                if (state.planChangePending) {
                    ViewUtils.setPlanChangeAvailable(false);
                }
                BottomMenuItem.INICIO.select(navigationMenu);
                break;

            case MODO_CONSUMO:
                ViewUtils.setOpenModoConsumo(true);
                BottomMenuItem.INICIO.select(navigationMenu);
                break;

            // HISTORIAL_GIGAS and GRAFICA_GIGAS both set openConsumoGigas and differ only in
            // showGigasHistory: true for the history, false for the chart.
            case HISTORIAL_GIGAS:
                ViewUtils.openConsumoGigas = true;
                ViewUtils.showGigasHistory = true;
                BottomMenuItem.INICIO.select(navigationMenu);
                break;

            case GRAFICA_GIGAS:
                ViewUtils.openConsumoGigas = true;
                ViewUtils.showGigasHistory = false;
                BottomMenuItem.INICIO.select(navigationMenu);
                break;

            case SECTION_NOTIFICACIONES:
                ViewUtils.pendingOpenInbox = true;
                BottomMenuItem.INICIO.select(navigationMenu);
                break;

            case SECTION_PAGOS:
                BottomMenuItem.PAGOS.select(navigationMenu);
                break;

            // Unlike plain SECTION_PAGOS, this also sets the full-session flag before opening
            // PAGOS.
            case MIRECIBO:
                AppUtils.setFullSession(true);
                BottomMenuItem.PAGOS.select(navigationMenu);
                break;

            // No tab is selected here; the caller's flow does all of the navigation.
            case SECTION_PORTAL_RECARGAS:
                rechargeFlow.run();
                break;

            case SECTION_DEBITO_AUTOMATICO:
                directDebitFlow.run();
                break;

            case SECTION_PORTAL_COMPRAS:
                BottomMenuItem.COMPRAS.select(navigationMenu);
                break;

            case SECTION_PARA_TI:
                BottomMenuItem.PARA_TI.select(navigationMenu);
                break;

            case REGISTRAR:
                ViewUtils.setRegisterPending(true);
                BottomMenuItem.MAS.select(navigationMenu);
                break;

            case RECUPERAR_CLAVE:
                ViewUtils.setOpenPasswordRecovery(true);
                BottomMenuItem.MAS.select(navigationMenu);
                break;

            case SECTION_PERFIL:
                ViewUtils.pendingProfile = true;
                BottomMenuItem.MAS.select(navigationMenu);
                break;

            case SECTION_CLARO_CLUB:
                ViewUtils.openClaroClub = true;
                BottomMenuItem.MAS.select(navigationMenu);
                break;

            // A suspended line falls back to INICIO without setting pendingOperations. The break
            // inside the if keeps the fallback select from also running.
            case SECTION_MIS_OPERACIONES:
                if (!state.suspended) {
                    ViewUtils.pendingOperations = true;
                    BottomMenuItem.MAS.select(navigationMenu);
                    break;
                }
                BottomMenuItem.INICIO.select(navigationMenu);
                break;

            // Needs a line and no pending plan change; for example, hasLine true with
            // planChangePending true falls back to INICIO.
            case CAMBIO_NUMERO:
                if (state.isNumberChangeAvailable()) {
                    ViewUtils.pendingCambioNumero = true;
                    BottomMenuItem.MAS.select(navigationMenu);
                    break;
                }
                BottomMenuItem.INICIO.select(navigationMenu);
                break;

            // Gated by the same number-change check as CAMBIO_NUMERO, not by suspended.
            case SUSPENSION_TEMPORAL:
                if (state.isNumberChangeAvailable()) {
                    ViewUtils.pendingSuspension = true;
                    BottomMenuItem.MAS.select(navigationMenu);
                    break;
                }
                BottomMenuItem.INICIO.select(navigationMenu);
                break;

            // Opens when the line is not suspended and either there is no line or lineCount is
            // non-zero; for example, hasLine true with lineCount 0 falls back to INICIO.
            case AGENDAMIENTO:
                if (state.isAgendaAvailable()) {
                    ViewUtils.setAgendaPending(true);
                    BottomMenuItem.MAS.select(navigationMenu);
                    break;
                }
                BottomMenuItem.INICIO.select(navigationMenu);
                break;

            // Sections not listed change nothing, not even the selected tab.
            default:
                break;
        }
    }

    /**
     * Each constant wraps a menu item id from R; select passes that id to setSelectedItemId on the
     * given view.
     */
    public enum BottomMenuItem {
        INICIO(R.id.navigation_home),
        PAGOS(R.id.navigation_mis_consultas_pagos),
        COMPRAS(R.id.navigation_purchase),
        PARA_TI(R.id.navigation_for_you),
        MAS(R.id.navigation_more);

        private final int menuId;

        BottomMenuItem(int menuId) {
            this.menuId = menuId;
        }

        public void select(BottomNavigationView navigationMenu) {
            navigationMenu.setSelectedItemId(menuId);
        }
    }

    public static final class NavigationState {
        public final boolean planChangePending;
        public final boolean suspended;
        public final boolean hasLine;
        public final int lineCount;

        public NavigationState(boolean planChangePending, boolean suspended, boolean hasLine, int lineCount) {
            this.planChangePending = planChangePending;
            this.suspended = suspended;
            this.hasLine = hasLine;
            this.lineCount = lineCount;
        }

        /**
         * lineCount matters only when hasLine is true. Not suspended with no line gives true, not
         * suspended with 3 lines gives true, and suspended gives false.
         */
        public boolean isAgendaAvailable() {
            return !suspended && (!hasLine || lineCount != 0);
        }

        /**
         * Ignores suspended and lineCount; true only when hasLine is true and no plan change is
         * pending.
         */
        public boolean isNumberChangeAvailable() {
            return !planChangePending && hasLine;
        }
    }
}
