package lanvivan.sn2.rptdt.conf.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Javaクラス csv complex typeの宣言
 * 
 * <p>
 * このクラスに含まれる予定されているコンテンツを指定するスキーマ・フラグ​​メントを次に示します。
 * 
 * <pre>
 * &lt;complexType name="csv">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://bean.conf.rptdt.sn2.lanvivan}wrapper"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="fileCheck" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="validateCheck" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "wrapper" })
@XmlRootElement(name = "csv")
public class Csv {

	// JAXB marks this element as required only in schema generation; unmarshalling a csv without a
	// wrapper still leaves this field null.
	@XmlElement(required = true)
	protected Wrapper wrapper;

	@XmlAttribute(name = "name")
	protected String name;

	// Kept as Boolean rather than boolean so an absent attribute stays null and the getter can
	// tell "unset" apart from an explicit false.
	@XmlAttribute(name = "fileCheck")
	protected Boolean fileCheck;

	@XmlAttribute(name = "validateCheck")
	protected Boolean validateCheck;

	/**
	 * wrapperプロパティの値を取得します。
	 * 
	 * @return possible object is {@link Wrapper }
	 * 
	 */
	public Wrapper getWrapper() {
		return wrapper;
	}

	/**
	 * wrapperプロパティの値を設定します。
	 * 
	 * @param value
	 *            allowed object is {@link Wrapper }
	 * 
	 */
	public void setWrapper(Wrapper value) {
		this.wrapper = value;
	}

	/**
	 * nameプロパティの値を取得します。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * nameプロパティの値を設定します。
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * fileCheckプロパティの値を取得します。未設定の場合はtrueを返します。
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isFileCheck() {
		// An absent fileCheck attribute counts as true, so checking is on unless the config sets
		// it to false.
		if (fileCheck == null) {
			return true;
		} else {
			return fileCheck;
		}
	}

	/**
	 * fileCheckプロパティの値を設定します。
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setFileCheck(Boolean value) {
		this.fileCheck = value;
	}

	/**
	 * validateCheckプロパティの値を取得します。未設定の場合はtrueを返します。
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isValidateCheck() {
		// Same default as fileCheck: a missing validateCheck attribute means validation runs.
		if (validateCheck == null) {
			return true;
		} else {
			return validateCheck;
		}
	}

	/**
	 * validateCheckプロパティの値を設定します。
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setValidateCheck(Boolean value) {
		this.validateCheck = value;
	}

}
