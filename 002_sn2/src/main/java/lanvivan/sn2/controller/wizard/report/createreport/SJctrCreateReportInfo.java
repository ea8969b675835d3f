/*
 * Serializable pair of strings, a report type and a report format, that forms one row of the
 * confirm table and one entry of the list given to the apply controller.
 */
package lanvivan.sn2.controller.wizard.report.createreport;

import java.io.Serializable;

/**
 * ウィザードの画面構成とValueモデルの対応関係を定義したクラスです。<BR><BR>
 *
 */
public class SJctrCreateReportInfo implements Comparable, Serializable {

        /**
         * Reporttypeの値
         */
        protected String reportType;
        /**
         * Reportformatの値
         */
        protected String reportForm;

        public String getReportType() {
            return reportType;
        }

        public void setReportType(String reportType) {
           this.reportType = reportType;
        }

        public String getReportForm() {
            return reportForm;
        }

        public void setReportForm(String reportForm) {
            this.reportForm = reportForm;
        }

        @Override
        public int compareTo(Object o) {
        // Returns 0 for any argument, so all instances compare equal and a stable sort keeps their
        // existing order.
        return 0;
        }
}
