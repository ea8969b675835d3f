/*
 * Holds the data, spare and reserve drive counts of PDEVs, either copied from a DKCgetPDEVInfo2 by
 * setAllData or set one by one. Each count starts at -1 until it is set. The constructor that
 * takes source data delegates to setAllData, so a null source throws SJmoException on either path.
 */
package lanvivan.sn2.model.data.device;

import lanvivan.serverux.dataimpl.DKCgetPDEVInfo2;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * PDEVの台数情報取得用 
 *
 */
public class SJmoPdevSummary 
    extends SJmoModelData_Base
    implements SJmoData_IF
{
    static final long serialVersionUID = -7735830358345340161L;

    // メンバ変数

    /** 実データ台数 */
    private int iDataCount = -1;

    /** スペア台数 */
    private int iSpareCount = -1;

    /** 予約台数 */
    private int iReserveCount = -1;
    
    // -----------bean

    /**
     * 実データ台数
     * @return iDataCount
     */
    public int getDataCount()
    {
        return iDataCount;
    }

    /**
     * 実データ台数
     * @param iDataCount
     */
    public void setDataCount( int iDataCount )
    {
        this.iDataCount = iDataCount;
    }

    /**
     * スペア台数
     * @return iSpareCount
     */
    public int getSpareCount()
    {
        return iSpareCount;
    }

    /**
     * スペア台数
     * @param iSpareCount
     */
    public void setSpareCount( int iSpareCount )
    {
        this.iSpareCount = iSpareCount;
    }

    /**
     * 予約台数
     * @return iReserveCount
     */
    public int getReserveCount()
    {
        return iReserveCount;
    }

    /**
     * 予約台数
     * @param iReserveCount
     */
    public void setReserveCount( int iReserveCount )
    {
        this.iReserveCount = iReserveCount;
    }

    // Constructor
    
    /**
     * SJmoPdevSummary
     */
    public SJmoPdevSummary()
    {
    }
    
    /**
     * SJmoPdevSummary
     * @param rmiData DKCgetPDEVInfo2
     * @throws SJmoException
     */
    public SJmoPdevSummary( DKCgetPDEVInfo2 rmiData )
        throws SJmoException
    {
        // There is no null check here, because setAllData does it and throws for a null source.
        setAllData( rmiData );
    }

    /**
     * setAllData
     * @param rmiData DKCgetPDEVInfo2
     * @throws SJmoException
     */
    public void setAllData( DKCgetPDEVInfo2 rmiData )
        throws SJmoException
    {
       
        // The three counts are copied as received with no range check, so zero or negative values
        // from the source are stored unchanged.
        if( null != rmiData )
        {
            // データ台数
            setDataCount( rmiData.getIDataCount() );
            // スペア台数
            setSpareCount( rmiData.getISpareCount() );
            // 予約台数
            setReserveCount( rmiData.getIReserveCount() );
            
        }
        else
        {
            // The numeric codes and the class and method names go to SJmoUtility.getException,
            // which builds the exception thrown to the caller.
            throw SJmoUtility.getException( 201, 23, 107000,
                "SJmoPdevSummary", "setAllData" );
        }
    }
}
