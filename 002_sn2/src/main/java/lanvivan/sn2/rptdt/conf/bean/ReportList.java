/*
 * JAXB-bound report-list element holding the report definitions that the report manager indexes by
 * name.
 */
package lanvivan.sn2.rptdt.conf.bean;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;report-list&gt; 要素：レポート定義の一覧を保持します。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "report" })
@XmlRootElement(name = "report-list")
public class ReportList {

	@XmlElement(required = true)
	protected List<Report> report;

	public List<Report> getReport() {
		// Created lazily, so callers never get null and can add entries directly to the returned
		// live list, which is the same list on every call.
		if (report == null) {
			report = new ArrayList<Report>();
		}
		return this.report;
	}
}
