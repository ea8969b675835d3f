/*
 * Adds a port kind byte to the port index held by SJmoPortIndex and fills it from an
 * RJiPortAttributeInfoDetail. Both the data constructor and setAllData reject a null source with
 * an SJmoException. setAllData sets the inherited port number before asking for the index key.
 */
package lanvivan.sn2.model.data.device;

import lanvivan.serverux.dataimpl.RJiPortAttributeInfoDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

public class SJmoPortAttributeInfo extends SJmoPortIndex
    implements SJmoData_IF
{
    static final long serialVersionUID = 1714406706631685578L;

    // メンバ変数
    /**ポート種別*/
    private byte byPortKind = -1;

    // Getter/Setter

    /**
     * setByPortKind
     * @param byPortKind byte
     */
    public void setByPortKind( byte byPortKind )
    {
        this.byPortKind = byPortKind;
    }
    
    /**
     * getByPortKind
     * @return byPortKind
     */
    public byte getByPortKind()
    {
        return byPortKind;
    }

    // -----------Constructor
    /**
     * SJmoPortAttributeInfo
     */
    public SJmoPortAttributeInfo()
    {
    }

    /**
     * SJmoPortAttributeInfo(RJiPortAttributeInfoDetail)
     * @param rmiData RJiPortAttributeInfoDetail
     * @throws SJmoException
     */
    public SJmoPortAttributeInfo( RJiPortAttributeInfoDetail rmiData )
        throws SJmoException
    {
        // Null is checked here before setAllData, which checks again.
        if( null != rmiData )
        {
            setAllData( rmiData );
        }
        else
        {
            throw SJmoUtility.getException( 201, 23, 107000,
                "SJmoPortAttributeInfo", "SJmoPortAttributeInfo" );
        }
    }

    /**
     * setAllData
     * @param rmiData RJiPortAttributeInfoDetail
     * @throws SJmoException
     */
    public void setAllData( RJiPortAttributeInfoDetail rmiData )
        throws SJmoException
    {

        // The port number must be set before getIndexKey is called, so the key comes from this
        // port. The key's return value is discarded here, and the port kind is set last.
        if( null != rmiData )
        {
            // ポート番号
            setSPort( rmiData.getSPort() );
            // Index Key生成
            getIndexKey();
            // ポート種別を設定
            setByPortKind( rmiData.getByPortKind() );
        }
        else
        {
            throw SJmoUtility.getException( 201, 23, 107000,
                "SJmoPortAttributeInfo", "setAllData" );
        }
    }

}
