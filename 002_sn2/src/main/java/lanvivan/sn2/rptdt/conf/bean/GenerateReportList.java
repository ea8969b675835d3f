package lanvivan.sn2.rptdt.conf.bean;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Javaクラス generate-report-list complex typeの宣言
 * 
 * <p>
 * このクラスに含まれる予定されているコンテンツを指定するスキーマ・フラグ​​メントを次に示します。
 * 
 * <pre>
 * &lt;complexType name="generate-report-list">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://bean.conf.rptdt.sn2.lanvivan}generate-report" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "generateReport" })
@XmlRootElement(name = "generate-report-list")
public class GenerateReportList {

	// The Java field name differs from the XML element name, so the explicit name is what binds
	// generate-report elements to this list.
	@XmlElement(name = "generate-report", required = true)
	protected List<GenerateReport> generateReport;

	/**
	 * Gets the value of the generateReport property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
	 * generateReport property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getGenerateReport().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link GenerateReport }
	 * 
	 * 
	 */
	public List<GenerateReport> getGenerateReport() {
		// Lazy creation means a config with no generate-report entries yields an empty list rather
		// than null.
		if (generateReport == null) {
			generateReport = new ArrayList<GenerateReport>();
		}
		return this.generateReport;
	}

}
