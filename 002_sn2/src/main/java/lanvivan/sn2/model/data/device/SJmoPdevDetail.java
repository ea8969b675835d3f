package lanvivan.sn2.model.data.device;

import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serverux.dataimpl.DKCgetPDEVInfoEntry2;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Drive (PDEV) detail keyed by the CTL and RDEV numbers. The key is cached the first time it can
 * be built.
 */
public class SJmoPdevDetail extends SJmoModelData_Base implements SJmoData_IF
{

    static final long serialVersionUID = 7523114027721399186L;

    // メンバ変数
    private SJmoPdevDetail ScPGTarget;
    /** CTL #(CTL Number) */
    private int iCDEV = -1;
    /** RDEV #(RAID Group Number) */
    private int iRDEV = -1;
    /** HDD/FM Serial No */
    private String strHDDSerialNo = "";
    /** HDD/FMの位置を表す文字列 */
    private String strHDDLocation = "";
    /** HDD/FMのパーツ名が格納される。完全なDEKのストリングと連動 */
    private String strHDDKind = "";
    /** HDD/FMの容量を表す。単位はMiB */
    private long lHDDCapa = -1;
    /** HDD/FMのVer(Firmware Revision) */
    private String strHDDver = "";
    /** HDD/FMの回転数を表す。単位はrpm */
    private int iHDDrpm = -1;
    /** HDD/FMの種別 */
    private int iDriveKind = -1;
    /** Front system box(FSBnK:#0)＋4 */
    private int iFB4 = -1;
    /** Port Group# */
    private int iPG = -1;
    /** 各DKUで一意となるCLPR番号*/
    private short sCLPR = -1;
    /** キーをString化したもの */
    private String strPdevIndexKey = "";
    /** Drive種別(定数使用) */
    private byte byDriveType = -1;
    /** HDDの詳細状態 */
    private int iHDDStatus = -1;

    /** HDD/FMの容量を表す。単位はMiB */
    private long lHDDCapa2 = -1;

    // Getter/Setter
    /**
     * CTL #(CTL Number)を取得<br>
     * @return iCDEV
     */
    public int getCDEV()
    {
        return iCDEV;
    }
    /**
     * CTL #(CTL Number)を設定
     * @param icdev int
     */
    public void setCDEV( int icdev )
    {
        this.iCDEV = icdev;
    }
    /**
     * RDEV #(RAID Group Number)を取得<br>
     * @return iRDEV
     */
    public int getRDEV()
    {
        return iRDEV;
    }
    /**
     * RDEV #(RAID Group Number)を設定
     * @param irdev int
     */
    public void setRDEV( int irdev )
    {
        this.iRDEV = irdev;
    }

    /**
     * HDD/FM Serial Noを取得
     * @return strHDDSerialNo String
     */
    public String getHDDSerialNo()
    {
        return strHDDSerialNo;
    }
    /**
     * HDD/FM Serial Noを設定
     * @param strHDDSerialNo String
     */
    public void setHDDSerialNo( String strHDDSerialNo )
    {
        this.strHDDSerialNo = strHDDSerialNo;
    }
    /**
     * HDD/FMの位置を表す文字列を取得<br>
     * precond: EX 0E-3D
     * @return strHDDLocation
     */
    public String getHDDLocation()
    {
        return strHDDLocation;
    }
    /**
     * HDD/FMの位置を表す文字列を設定
     * @param strHDDLocation String
     */
    public void setHDDLocation( String strHDDLocation )
    {
        this.strHDDLocation = strHDDLocation;
    }
    /**
     * HDD/FMのパーツ名が格納される。完全なDEKのストリングと連動を取得<br>
     * precond: EX 300GB 15kFC-2Gb
     * @return strHDDKind
     */
    public String getHDDKind()
    {
        return strHDDKind;
    }
    /**
     * HDD/FMのパーツ名が格納される。完全なDEKのストリングと連動を設定
     * @param strHDDKind String
     */
    public void setHDDKind( String strHDDKind )
    {
        this.strHDDKind = strHDDKind;
    }
    /**
     * HDD/FMの容量を表すを取得<br>
     * precond: 単位はMiB
     * @return lHDDCapa
     */
    public long getHDDCapa()
    {
        return lHDDCapa;
    }
    /**
     * HDD/FMの容量を表すを設定
     * @param capa long
     */
    public void setHDDCapa( long capa )
    {
        this.lHDDCapa = capa;
    }
    /**
     * HDD/FMのVer(Firmware Revision)を取得<br>
     * @return strHDDver
     */
    public String getHDDver()
    {
        return strHDDver;
    }
    /**
     * HDD/FMのVer(Firmware Revision)を設定
     * @param strHDDver String
     */
    public void setHDDver( String strHDDver )
    {
        this.strHDDver = strHDDver;
    }
    /**
     * HDD/FMの回転数を表すを取得<br>
     * @return iHDDrpm
     */
    public int getHDDrpm()
    {
        return iHDDrpm;
    }
    /**
     * HDD/FMの回転数を表すを設定
     * @param drpm int
     */
    public void setHDDrpm( int drpm )
    {
        this.iHDDrpm = drpm;
    }
    /**
     * HDD/FMの種別を取得<br>
     * @return iDriveKind
     */
    public int getDriveKind()
    {
        return iDriveKind;
    }
    /**
     * HDD/FMの種別を設定
     * @param driveKind int
     */
    public void setDriveKind( int driveKind )
    {
        this.iDriveKind = driveKind;
    }
    /**
     * Front system box(FSBnK:#0)＋4を取得<br>
     * @return iFB4
     */
    public int getFB4()
    {
        return iFB4;
    }
    /**
     * Front system box(FSBnK:#0)＋4を設定
     * @param ifb4 int
     */
    public void setFB4( int ifb4 )
    {
        this.iFB4 = ifb4;
    }
    /**
     * Port Group#を取得<br>
     * @return iPG
     */
    public int getPG()
    {
        return iPG;
    }
    /**
     * Port Group#を設定
     * @param ipg int
     */
    public void setPG( int ipg )
    {
        this.iPG = ipg;
    }
    /**
     * 各DKUで一意となるCLPR番号を取得<br>
     * @return sCLPR
     */
    public short getCLPR()
    {
        return sCLPR;
    }
    /**
     * 各DKUで一意となるCLPR番号を設定
     * @param sclpr short
     */
    public void setCLPR( short sclpr )
    {
        this.sCLPR = sclpr;
    }

    /**
     * Drive種別を取得
     * @return byDriveType
     */
    public byte getDriveType()
    {
        return byDriveType;
    }

    /**
     * Drive種別を設定
     * @param byDrivePrm
     */
    public void setDriveType( byte byDrivePrm )
    {
        this.byDriveType = byDrivePrm;
    }

    /**
     * HDDの状態を取得
     * @return  iHDDStatus
     */
    public int getHDDStatus()
    {
        return iHDDStatus;
    }
    /**
     * HDDの状態を設定
     * @param iHDDStatus
     */
    public void setHDDStatus( int iHDDStatus )
    {
        this.iHDDStatus = iHDDStatus;
    }
    /**
     * HDD/FMの容量2を取得
     * @return lHDDCapa2
     */
    public long getHDDCapa2()
    {
        return lHDDCapa2;
    }
    /**
     * HDD/FMの容量2を設定
     * @param lHDDCapa2 long
     */
    public void setHDDCapa2( long lHDDCapa2 )
    {
        this.lHDDCapa2 = lHDDCapa2;
    }

    // Constructor
    /**
     * SJmoPdevDetail()
     */
    public SJmoPdevDetail()
    {

    }

    /**
     * SJmoPdevDetail(DKCgetPDEVInfoEntry2)
     * @param rmiData DKCgetPDEVInfoEntry2
     * @throws SJmoException
     */
    public SJmoPdevDetail( DKCgetPDEVInfoEntry2 rmiData )
        throws SJmoException
    {
        // No null check here: a null argument reaches setAllData, which throws the same exception.
        setAllData( rmiData );
    }

    /**
     * setAllData
     * @param rmiData DKCgetPDEVInfoEntry2
     * @throws SJmoException
     */
    public void setAllData( DKCgetPDEVInfoEntry2 rmiData )
        throws SJmoException
    {

        // A null source throws, and no field is changed before the check.
        if( null != rmiData )
        {
            // CTL#
            setCDEV( rmiData.getICDEV() );
            // RDEV#
            setRDEV( rmiData.getIRDEV() );
            // local key
            getKey();

            // HDD/FM Serial No
            if( null != rmiData.getStrHDDSerialNo() )
            {
                setHDDSerialNo( rmiData.getStrHDDSerialNo() );
            }

            // HDDの位置を表す文字列
            if( null != rmiData.getStrHDDLocation() )
            {
                setHDDLocation( rmiData.getStrHDDLocation() );
            }

            // HDDのパーツ名が格納される
            if( null != rmiData.getStrHDDKind() )
            {
                setHDDKind( rmiData.getStrHDDKind() );
            }

            // HDDの容量
            setHDDCapa( rmiData.getLHDDCapa() );

            // HDDのVer
            if( null != rmiData.getStrHDDver() )
            {
                setHDDver( rmiData.getStrHDDver() );
            }

            // HDDの回転数
            setHDDrpm( rmiData.getIHDDrpm() );
            // HDDの種別
            setDriveKind( rmiData.getIDriveKind() );

            // PG情報
            Robj_interface_RJiPGIndex pgIdx = rmiData.getObjPGIndex();
            // Without a PG index, FB4 and PG keep their earlier values (-1 on a fresh object).
            // This is the only group that is skipped as a whole.
            if( null != pgIdx )
            {
                // FB#
                setFB4( pgIdx.getIFB4() );
                // PG#
                setPG( pgIdx.getIPG() );
            }

            // CLPR
            setCLPR( rmiData.getSCLPRNo() );

            // Drive種別
            setDriveType( SJmoUtility.convertDriveType( rmiData.getByDriveTypeDetail() ) );

            // HDDの状態
            setHDDStatus( rmiData.getHDDStatus() );

            // HDDの容量２
            setHDDCapa2( rmiData.getLHDDCapa2() );

        }
        else
        {
            throw SJmoUtility.getException( 201, 23, 107000, "SJmoPdevDetail", "setAllData" );
        }
    }

    /**
     * PDEVキーインデックスを取得<br>
     * @return iPdevIndex
     */
    public int getKeyIndex()
    {
        int iPdevIndex = -1;
        // Returns -1 unless both numbers are in range.
        if( isValidKey() )
        {
            // CTL goes in the bits above the low 8 and RDEV in the low 8. For example, CTL 1 and
            // RDEV 5 give (1 << 8) | 5 = 261. The parts only stay apart while RDEV is below 256.
            iPdevIndex = (iCDEV << 8) | iRDEV;
        }

        return iPdevIndex;
    }

    /**
     * キーの取得。すでに作成済の場合は作成済の値を返す
     * @return strPdevIndexKey
     */
    public String getKey()
    {
        // An empty string means not built yet. An invalid key keeps producing "" and is rebuilt on
        // each call.
        if( 0 == strPdevIndexKey.length() )
        {
            strPdevIndexKey = makeKey();
        }
        return strPdevIndexKey;
    }

    /**
     * キーの適合性の確認。適切なkeyとして構成されているかどうかを返す
     * @return boolean
     */
    public boolean isValidKey()
    {
        boolean bRet = true;

        // Unlike the CHA key, both numbers start at 0 here. Both bounds are inclusive, and the
        // initial -1 fails.
        if( (0 <= iCDEV) && (SJmoDataMacro_IF.NUM_MAX_CDEV >= iCDEV) )
        {
            if( (0 <= iRDEV) && (SJmoDataMacro_IF.NUM_MAX_RDEV >= iRDEV) )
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
            // The packed index is passed to SJmoUtility.itoh with width 4 to form the cached
            // string key.
            strKey = SJmoUtility.itoh( getKeyIndex(), 4 );
        }

        return strKey;
    }

    /**
     * 比較用
     */
    public int compareTo( Object KeyObj )
    {
        // Compares string keys, so order is numeric only while key widths match. A null argument
        // throws NullPointerException.
        return getKey().compareTo( KeyObj.toString() );
    }

    /**
     * キーの文字列出力
     */
    public String toString()
    {
        // The key is the string form. An invalid key prints as "".
        return getKey();
    }
}
