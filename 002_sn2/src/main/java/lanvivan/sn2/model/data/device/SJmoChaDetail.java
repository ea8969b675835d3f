/*
 * Holds one CHA's cluster number, CHA number, display name and package type, filled either through
 * the setters or from an RJiCHAInfoDetail by setAllData. The cluster and CHA numbers form the
 * object's identity: once both lie in their valid ranges, they are packed into one integer index
 * and turned into a string key. That key is cached, returned by toString and used by compareTo for
 * ordering. A null source makes both the data constructor and setAllData throw an SJmoException.
 */
package lanvivan.sn2.model.data.device;

import lanvivan.serverux.dataimpl.RJiCHAInfoDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * RJiCHAInfoDetail
 */
public class SJmoChaDetail extends SJmoModelData_Base implements SJmoData_IF
{
    /** Serial Version UID */
    static final long serialVersionUID = -918521567710185754L;

    // メンバ変数

    /** CHA Cluster #のNumber*/
    private short sCHAClusterNumber = -1;
    /** CHA #(CHA Cluster内の#) */
    private short sCHANumber = -1;
    /** CHA表示名 (RJおよびDKCのDEKと連動) */
    private String strCHADisplayName = "";
    /** CHAのPackage Type */
    private byte byCHAPackageType = -1;
    /** データをキー用文字列に */
    private String strChaKey = "";

    // Setter
    /**
     * CHA Cluster #を設定
     * @param clusterNumber CHA Cluster番号
     */
    public void setSCHAClusterNumber( short clusterNumber )
    { sCHAClusterNumber = clusterNumber; }

    /**
     * CHA #(CHA Cluster内の#)を設定
     * @param number CHA番号(CHA Cluster内の#)
     */
    public void setSCHANumber( short number )
    {
        sCHANumber = number;
    }

    /**
     * CHA表示名 (RJおよびDKCのDEKと連動)を設定
     * @param strCHADisplayName CHA表示名
     */
    public void setStrCHADisplayName( String strCHADisplayName )
    {
        this.strCHADisplayName = strCHADisplayName;
    }

    /**
     * CHAのPackage Typeを設定
     * @param byCHAPackageType
     */
    public void setByCHAPackageType( byte byCHAPackageType )
    {
        this.byCHAPackageType = byCHAPackageType;
    }

    // Getter
    /**
     * CHA Cluster#を取得
     * @return CHA Cluster#
     */
    public short getSCHAClusterNumber()
    {
        return sCHAClusterNumber;
    }
    /**
     * CHA #を取得
     * @return CHA#(CHA Cluster内の#)
     */
    public short getSCHANumber()
    {
        return sCHANumber;
    }
    /**
     * CHA表示名を取得
     * @return strCHADisplayName
     */
    public String getStrCHADisplayName()
    {
        return strCHADisplayName;
    }
    /**
     * CHAのPackage Typeを取得
     * @return byCHAPackageType
     */
    public byte getByCHAPackageType()
    {
        return byCHAPackageType;
    }

    // コンストラクタ
    /**
     * SJmoChaDetail
     */
    public SJmoChaDetail()
    {
    }
    /**
     * コンストラクタ<br>
     * @param rmiData RJiCHAInfoDetail
     * @throws SJmoException
     */
    public SJmoChaDetail( RJiCHAInfoDetail rmiData )
        throws SJmoException
    {
        // A null source is rejected here, so this constructor never returns an object left at its
        // default values.
        if( null != rmiData )
        {
            setAllData( rmiData );
        }
        else
        {
            throw SJmoUtility.getException( 201, 23, 107000, "SJmoChaDetail", "SJmoChaDetail" );
        }
    }

    // メソッド
    /**
     * 送信データをセットする
     * @param rmiData RJiCHAInfoDetail
     * @throws SJmoException
     */
    public void setAllData( RJiCHAInfoDetail rmiData )
        throws SJmoException
    {
        // The two key numbers are set first and getKey is then called, so the cached key is built
        // from the new numbers. A null display name from the source keeps the current value (""
        // for a new object) instead of storing null.
        if( null != rmiData )
        {
            // クラスタNo.
            setSCHAClusterNumber( rmiData.getSCHAClusterNumber() );
            // CHA #
            setSCHANumber( rmiData.getSCHANumber() );
            // 内部キー生成
            getKey();
            // CHA表示名
            if( null != rmiData.getStrCHADisplayName() )
            {
                setStrCHADisplayName( rmiData.getStrCHADisplayName() );
            }
            // CHAパッケージタイプ
            setByCHAPackageType( rmiData.getByCHAPackageType() );
        }
        else
        {
            throw SJmoUtility.getException( 201, 23, 107000, "SJmoChaDetail", "setAllData" );
        }
    }

    /**
     * CHAキーインデックスを取得<br>
     * @return iChaKey
     */
    public int getKeyIndex()
    {
        int iChaKey = -1;
        if( isValidKey() )
        {
            // The cluster number goes into the bits above the low eight and the CHA number is ORed
            // in. For example, cluster 2 and CHA 5 give (2 << 8) | 5 = 517, while an invalid pair
            // leaves -1.
            iChaKey = (sCHAClusterNumber << 8) | sCHANumber;
        }

        return iChaKey;
    }

    /**
     * キーの取得。すでに作成済の場合は作成済の値を返す
     * @return strChaKey
     */
    public String getKey()
    {
        // The key is built only while the cached string is empty. An invalid pair gives "" and is
        // retried on the next call, but once a key is cached, later setter calls do not change it.
        if( 0 == strChaKey.length() )
        {
            strChaKey = makeKey();
        }
        return strChaKey;
    }

    /**
     * キーが数値で構成されているかどうかを返す
     * @return boolean
     */
    public boolean isNumKey()
    {
        // Always true, since the key is derived from the numeric index.
        return true;
    }

    /**
     * キーの適合性の確認。適切なkeyとして構成されているかどうかを返す
     * @return boolean
     */
    public boolean isValidKey()
    {
        // Valid only when the cluster number is within 1..NUM_MAX_CLASTER and the CHA number
        // within 1..NUM_MAX_CHA, so the -1 defaults of a fresh object fail.
        boolean bRet = true;

        // クラスタ番号の範囲確認
        if( (1 <= sCHAClusterNumber)
            && (SJmoDataMacro_IF.NUM_MAX_CLASTER >= sCHAClusterNumber) )
        {
            // CHA番号の範囲確認
            if( (1 <= sCHANumber)
                && (SJmoDataMacro_IF.NUM_MAX_CHA >= sCHANumber) )
            {
            }
            else
            {
                bRet = false;
            }
        }
        else
        {
            bRet = false;
        }

        return bRet;
    }

    /**
     * キーの作成
     * @return strKey
     */
    public String makeKey()
    {
        String strKey = "";
        if( isValidKey() )
        {
            // The packed index and the argument 4 are passed to SJmoUtility.itoh; for an invalid
            // pair the key stays the empty string.
            strKey = SJmoUtility.itoh( getKeyIndex(), 4 );
        }

        return strKey;
    }

    /**
     * 比較用
     */
    public int compareTo( Object KeyObj )
    {
        // Orders by comparing this key's string with the other object's toString. It therefore
        // works against another SJmoChaDetail, since toString returns its key; a null argument
        // throws NullPointerException.
        return getKey().compareTo( KeyObj.toString() );
    }

    /**
     * キーの文字列出力
     */
    public String toString()
    {
        return getKey();
    }
}
