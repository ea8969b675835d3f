package lanvivan.sn2.rptdt.conf.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Javaクラス rptdt-config complex typeの宣言
 * 
 * <p>
 * このクラスに含まれる予定されているコンテンツを指定するスキーマ・フラグ​​メントを次に示します。
 * 
 * <pre>
 * &lt;complexType name="rptdt-config">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://bean.conf.rptdt.sn2.lanvivan}generate-report-list"/>
 *         &lt;element ref="{http://bean.conf.rptdt.sn2.lanvivan}csv-list"/>
 *         &lt;element ref="{http://bean.conf.rptdt.sn2.lanvivan}report-list"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "generateReportList", "csvList", "reportList" })
@XmlRootElement(name = "rptdt-config")
public class RptdtConfig {

	// The three child elements are written in the order generate-report-list, csv-list,
	// report-list, as fixed by propOrder.
	@XmlElement(name = "generate-report-list", required = true)
	protected GenerateReportList generateReportList;

	@XmlElement(name = "csv-list", required = true)
	protected CsvList csvList;

	@XmlElement(name = "report-list", required = true)
	protected ReportList reportList;

	/**
	 * generateReportListプロパティの値を取得します。
	 * 
	 * @return possible object is {@link GenerateReportList }
	 * 
	 */
	public GenerateReportList getGenerateReportList() {
		// Returns null when the element was missing from the XML, unlike the list getters, which
		// create empty lists.
		return generateReportList;
	}

	/**
	 * generateReportListプロパティの値を設定します。
	 * 
	 * @param value
	 *            allowed object is {@link GenerateReportList }
	 * 
	 */
	public void setGenerateReportList(GenerateReportList value) {
		this.generateReportList = value;
	}

	/**
	 * csvListプロパティの値を取得します。
	 * 
	 * @return possible object is {@link CsvList }
	 * 
	 */
	public CsvList getCsvList() {
		return csvList;
	}

	/**
	 * csvListプロパティの値を設定します。
	 * 
	 * @param value
	 *            allowed object is {@link CsvList }
	 * 
	 */
	public void setCsvList(CsvList value) {
		this.csvList = value;
	}

	/**
	 * reportListプロパティの値を取得します。
	 * 
	 * @return possible object is {@link ReportList }
	 * 
	 */
	public ReportList getReportList() {
		return reportList;
	}

	/**
	 * reportListプロパティの値を設定します。
	 * 
	 * @param value
	 *            allowed object is {@link ReportList }
	 * 
	 */
	public void setReportList(ReportList value) {
		this.reportList = value;
	}

}
