package com.drateria.sdk.internal.licensing.ws.model;

import java.util.List;

public class LicenseReportRequest {
    public final List<LicenseProductReport> products;

    public LicenseReportRequest(List<LicenseProductReport> products) {
        this.products = products;
    }

    public static class LicenseProductReport {
        public final String name;
        public final OperationsReport operations;

        public LicenseProductReport(String name, OperationsReport operations) {
            this.name = name;
            this.operations = operations;
        }

        public static class OperationsReport {
            public final long exportCount;
            public final long enrollCount;
            public final long matchCount;

            public OperationsReport(long exportCount, long enrollCount, long matchCount) {
                this.exportCount = exportCount;
                this.enrollCount = enrollCount;
                this.matchCount = matchCount;
            }
        }
    }
}
