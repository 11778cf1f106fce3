/*
 * Sends an info and reason request and regroups the flat reply items into titled report pages.
 */
package co.weldania.xmpp.iq;

import co.weldania.core.types.WorkReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fetches an anchor's work report.
 */
public class WorkReportIQ extends ServiceIQ {

    public static final String NAMESPACE = "vshow:workreport";

    public WorkReportIQ(String info, String reason) {
        super(ELEMENT, NAMESPACE);
        set("info", info);
        set("reason", reason);
    }

    public List<WorkReport> getWorkReportList() {
        List<WorkReport> reports = new ArrayList<>();
        WorkReport report = null;
        for (Map<String, String> item : items) {
            // A new report starts at every item that carries a page, and also at the first item
            // even without one, whose title is then null. E.g. items page=A, label=x, page=B give
            // two reports: A holding x, and B empty.
            if (report == null || item.get("page") != null) {
                report = new WorkReport();
                report.title = item.get("page");
                reports.add(report);
            }
            // An item with neither label nor value only opens or continues a page and adds no row.
            if (item.get("label") != null || item.get("value") != null) {
                report.items.add(new WorkReport.reportItem(item.get("label"), item.get("value")));
            }
        }
        return reports;
    }
}
