/*
 * Fetches Universal Replicator EXCTG data from the server and stores it in the model. getRmiData
 * calls the server method getHurECTGrps with a single int argument of 0 and fails on a null reply.
 * setModelData accepts only an HURgetECTGrps and passes it to the data manager.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.HURgetECTGrps;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * Universal Replicator-EXCTG情報を更新するクラスです。
 * getHurECTGrps()を呼び出します。
 */

public class SJmoUniversalReplicatorEXCTGUpdate extends SJmoDataUpdate {
    /**
     * UR-EXCTG情報を取得します。
     * @exception SJmoException
     * @return　Object retObj
     * @throws SJmoException
     */
    @Override
    protected Object getRmiData() throws SJmoException {
        Object retObj = null;

        // The method descriptor carries one int parameter, given the value 0.
        SJdsMethodInf method = new SJdsMethodInf( "getHurECTGrps" );
        Class cls[] = { int.class };
        Object obj[] = { 0 };
        method.setInfo( cls, obj, 0 );

        // The reply is cast to HURgetECTGrps before the null check, so a reply of any other type
        // fails here with a ClassCastException.
        retObj = (HURgetECTGrps) this.m_supAgnt.getServerInf( method, false );

        if( null == retObj ) {
            this.m_strLog = "[SJmoUniversalReplicatorEXCTGUpdate]getRmi:"
                    + "getDataInf return is null";
            this.putLog( m_strLog );
            throw this.throwExp( "SJmoUniversalReplicatorEXCTGUpdate",
                    "getRmiData" );
        }
        return retObj;
    }

    /**
     * 取得データをModelDataにセットするメソッドです。
     * @param <br>SJmoModelDataMgr dataMgr
     * @param Object objRmi
     * @exception SJmoException
     * @return boolean bRet
     * @see lanvivan.sn2.model.update.SJmoDataUpdate#setModelData(lanvivan.sn2.model.data.SJmoModelDataMgr, java.lang.Object)
     */
    @Override
    protected boolean setModelData( SJmoModelDataMgr dataMgr, Object objRmi )
            throws SJmoException {

        boolean bRet = true;
        HURgetECTGrps rmiEXCTG = null;

        // instanceof is false for null, so a missing argument is rejected by the same branch as a
        // wrong type. On success the method always returns true.
        if( objRmi instanceof HURgetECTGrps ) {
            rmiEXCTG = (HURgetECTGrps) objRmi;
        } else {
            this.m_strLog = "[SJmoUniversalReplicatorEXCTGUpdate]setModelData:objRmi not cast HURgetECTGrps";
            this.putLog( m_strLog );
            throw this.throwExp( "SJmoUniversalReplicatorEXCTGUpdate",
                    "setModelData" );
        }
        try {
            dataMgr.setRenewUniversalReplicatorEXCTG( rmiEXCTG );
        } catch( SJmoException moExp ) {
            throw moExp;
        }
        return bRet;
    }
}
