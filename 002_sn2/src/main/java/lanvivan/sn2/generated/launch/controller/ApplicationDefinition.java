package lanvivan.sn2.generated.launch.controller;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Javaクラス : anonymous complex type</p>
 * 
 * <p>スキーマ・フラグメントを参照して、このクラスに含まれる予期されるコンテンツを指定します。</p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://controller.launch.generated.sn2.lanvivan}external_application" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "externalApplication"
})
@XmlRootElement(name = "application_definition")
public class ApplicationDefinition {

    // The list is required by the schema, but JAXB does not enforce this when unmarshalling, so an
    // empty or missing list can still reach callers.
    @XmlElement(name = "external_application", required = true)
    protected List<ExternalApplication> externalApplication;

    /**
     * Gets the value of the externalApplication property.
     * 
     * &lt;p>JavaBeanプロパティの、このgetter メソッドは、List のタイプであることに、注意します。よって、このプロパティが存在しないインバウンド JAXB メッセージからオブジェクトが構築されるとき、JAXB プロバイダの呼出しによって、存在しないプロパティに対して新しい List のインスタンスが割り当てられるので、get メソッドを直接使用して結果を確定させません。これにより、JAXB プロバイダ上で、プロパティを入力できるようになり、null のチェックが不要になります。メッセージにプロパティが存在した場合にのみ設定されます。
     * &lt;p>
     * 例えば、次のように実行できます。
     * &lt;pre>
     * getExternalApplication().add(newItem);
     * &lt;/pre>
     * 
     * 
     * &lt;p>このプロパティのオブジェクトは、以下のJavaタイプです:
     * {@link ExternalApplication }
     * 
     * 
     * @return
     *     The value of the externalApplication property.
     */
    public List<ExternalApplication> getExternalApplication() {
        // The list is created lazily, so callers never see null, even when the document had no
        // external_application elements.
        if (externalApplication == null) {
            externalApplication = new ArrayList<ExternalApplication>();
        }
        // The live list is returned, not a copy, so adding to or removing from it changes what is
        // marshalled.
        return this.externalApplication;
    }

}
