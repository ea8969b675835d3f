/*
 * A PPKget1PPInfo subtype for list views that sorts by PP ID and shows the PP ID as its text. The
 * converting constructor and setParam fill this object from another PPKget1PPInfo through the base
 * type's full setter. getRmiData goes the other way, building a plain PPKget1PPInfo from this
 * object's values so the base type can be sent on. Both directions pass the getter results in the
 * same order, which must match the parameter order of setPPKget1PPInfo.
 */
package lanvivan.sn2.controller.wizard.license.com;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;

/**
 * リストビューに表示するための次のクラス 
 * 
 */
public class SJctr1PPInfo extends PPKget1PPInfo implements Comparable<Object>
{
    /**
     * serialVersion uid.
     */
    private static final long serialVersionUID = -6979224935483344289L;
    
    /**
     * Leaves every field at the base type's defaults.
     */
    public SJctr1PPInfo()
    {
        
    }



    /**
     * PPKget1PPInfoから、SJctr1PPInfoにコンバートする。
     * @param ppInfo PPKget1PPInfo
     */
    public SJctr1PPInfo(PPKget1PPInfo ppInfo)
    {
        // Delegates to setParam, so both ways of loading share one field mapping.
        setParam(ppInfo);
    }

    
    @Override
    public int compareTo( Object obj ){
        // Throws ClassCastException unless obj is a PPKget1PPInfo; the order is String.compareTo
        // on the IDs, so for example "A10" sorts before "A9".
        PPKget1PPInfo ppInfo = (PPKget1PPInfo) obj;
        return this.strPPID.compareTo(ppInfo.strPPID);
    }
    
    

    /**
     * {@inheritDoc}
     * PP IDが表示される
     */
    @Override
    public String toString()
    {
        // List views show the PP ID as the item text.
        return strPPID;
    }
    
    

    /**
     * PPKget1PPInfoから、SJctr1PPInfoにコンバートする。
     * @param ppInfo PPKget1PPInfo
     */
    public void setParam(PPKget1PPInfo ppInfo)
    {
        // Each getter value goes to the matching setter argument, so adding a field means updating
        // this call and the one in getRmiData together.
        this.setPPKget1PPInfo( ppInfo.getPPName(),
                ppInfo.getPPID(),
                ppInfo.getLicenseType(), 
                ppInfo.getReserve(),
                ppInfo.getInstall(),
                ppInfo.getStatus(),
                ppInfo.getKeyKind(),
                ppInfo.getAccountType(),
                ppInfo.getPermitVol(),
                ppInfo.getUsedCapa(),
                ppInfo.getExpireDays(),
                ppInfo.getDeterDays(),
                ppInfo.getPreInstall(),
                ppInfo.getSN(),
                ppInfo.getBaseCapa(),
                ppInfo.getIncCapa(),
                ppInfo.getRelPpCnt(),
                ppInfo.getRelPpName(), 
                ppInfo.getUpdate(),
                ppInfo.getErrCode(),
                ppInfo.getLInstTime(), 
                ppInfo.getLCustomerID(), 
                ppInfo.getLSeqNum(), 
                ppInfo.getLTermDays(), 
                ppInfo.getLPermDiffCapa(), 
                ppInfo.getIBackKeyKind(),
                ppInfo.getlicenseCounter(),
                ppInfo.getportableLicenseList()
                );
    }


    /**
     * 自分自身をPPKget1PPInfoのコピーとして、戻す。
     * @return 自分自身 COPY
     */
    public PPKget1PPInfo getRmiData()
    {
        // A new instance of the base type, not of this subclass, so the result carries no
        // SJctr1PPInfo type.
        PPKget1PPInfo retData = new PPKget1PPInfo();
        
        retData.setPPKget1PPInfo( 
                this.getPPName(),
                this.getPPID(), 
                this.getLicenseType(), 
                this.getReserve(), 
                this.getInstall(),
                this.getStatus(),
                this.getKeyKind(),
                this.getAccountType(),
                this.getPermitVol(),
                this.getUsedCapa(),
                this.getExpireDays(),
                this.getDeterDays(),
                this.getPreInstall(),
                this.getSN(),
                this.getBaseCapa(),
                this.getIncCapa(),
                this.getRelPpCnt(),
                this.getRelPpName(),
                this.getUpdate(),
                this.getErrCode(),
                this.getLInstTime(), 
                this.getLCustomerID(), 
                this.getLSeqNum(), 
                this.getLTermDays(), 
                this.getLPermDiffCapa(), 
                this.getIBackKeyKind(),
                this.getlicenseCounter(),
                this.getportableLicenseList()
        );
        return retData;
    }
    


}
