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
 * Javaクラス csv-list complex typeの宣言
 * 
 * <p>
 * このクラスに含まれる予定されているコンテンツを指定するスキーマ・フラグ​​メントを次に示します。
 * 
 * <pre>
 * &lt;complexType name="csv-list">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://bean.conf.rptdt.sn2.lanvivan}csv" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "csv" })
@XmlRootElement(name = "csv-list")
public class CsvList {

	// With several csv elements, JAXB adds each one to this list in document order.
	@XmlElement(required = true)
	protected List<Csv> csv;

	/**
	 * Gets the value of the csv property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the csv property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCsv().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Csv }
	 * 
	 * 
	 */
	public List<Csv> getCsv() {
		// The list is created lazily, so callers never get null, even when the XML had no csv
		// elements.
		if (csv == null) {
			csv = new ArrayList<Csv>();
		}
		return this.csv;
	}

}
