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
 * Javaクラス ref-csv-list complex typeの宣言
 * 
 * <p>
 * このクラスに含まれる予定されているコンテンツを指定するスキーマ・フラグ​​メントを次に示します。
 * 
 * <pre>
 * &lt;complexType name="ref-csv-list">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://bean.conf.rptdt.sn2.lanvivan}ref-csv" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "refCsv" })
@XmlRootElement(name = "ref-csv-list")
public class RefCsvList {

	// The explicit name maps the hyphenated ref-csv element onto the camel-case field.
	@XmlElement(name = "ref-csv", required = true)
	protected List<RefCsv> refCsv;

	/**
	 * Gets the value of the refCsv property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the refCsv property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getRefCsv().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link RefCsv }
	 * 
	 * 
	 */
	public List<RefCsv> getRefCsv() {
		// Never returns null; an empty list stands for a report that refers to no CSV.
		if (refCsv == null) {
			refCsv = new ArrayList<RefCsv>();
		}
		return this.refCsv;
	}

}
