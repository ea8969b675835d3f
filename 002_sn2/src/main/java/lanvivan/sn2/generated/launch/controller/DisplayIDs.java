package lanvivan.sn2.generated.launch.controller;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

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
 *         &lt;element ref="{http://controller.launch.generated.sn2.lanvivan}display_ID" maxOccurs="unbounded" minOccurs="0"/>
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
    "displayID"
})
@XmlRootElement(name = "display_IDs")
public class DisplayIDs {

    // Each entry is token-collapsed on its own. Zero entries is valid, since minOccurs is 0.
    @XmlElement(name = "display_ID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> displayID;

    /**
     * Gets the value of the displayID property.
     * 
     * &lt;p>JavaBeanプロパティの、このgetter メソッドは、List のタイプであることに、注意します。よって、このプロパティが存在しないインバウンド JAXB メッセージからオブジェクトが構築されるとき、JAXB プロバイダの呼出しによって、存在しないプロパティに対して新しい List のインスタンスが割り当てられるので、get メソッドを直接使用して結果を確定させません。これにより、JAXB プロバイダ上で、プロパティを入力できるようになり、null のチェックが不要になります。メッセージにプロパティが存在した場合にのみ設定されます。
     * &lt;p>
     * 例えば、次のように実行できます。
     * &lt;pre>
     * getDisplayID().add(newItem);
     * &lt;/pre>
     * 
     * 
     * &lt;p>このプロパティのオブジェクトは、以下のJavaタイプです:
     * {@link String }
     * 
     * 
     * @return
     *     The value of the displayID property.
     */
    public List<String> getDisplayID() {
        // The list is created lazily, so a present but empty display_IDs element and a fresh
        // object both give an empty list, not null.
        if (displayID == null) {
            displayID = new ArrayList<String>();
        }
        // The returned list is the backing list, so changes to it are marshalled.
        return this.displayID;
    }

}
