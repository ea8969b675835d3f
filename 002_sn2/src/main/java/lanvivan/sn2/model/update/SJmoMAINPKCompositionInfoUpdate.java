/*
 * Fetches main PCB composition information by calling the server method "getMonitorInfo" with one
 * composition-info argument, then stores the result in the model data. getRmiData returns
 * getServerInf's result without checking it. setModelData accepts only an
 * HIHsmMAINPCBCompositionInfo and passes it to setRenewMAINPKCompositionInfo. A null or other type
 * is logged through putLogDetail and thrown.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.arg.monitor.HIHsmMAINPCBCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmMAINPCBCompositionInfo;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoMAINPKCompositionInfoUpdate extends SJmoDataUpdate
{
    @Override
    protected Object getRmiData() throws SJmoException
    {
        Object objRet = null;
        
        try
        {
            SJdsMethodInf method = new SJdsMethodInf("getMonitorInfo");
        
            // cls and obj are parallel one-element arrays: position 0 declares MonArg as the
            // parameter type and holds an HIHsmMAINPCBCompositionInfoArgInfo as the value.
            Class[] cls = new Class[1];
            cls[0] = MonArg.class;
        
            Object[] obj = new Object[1];
            obj[0] = new HIHsmMAINPCBCompositionInfoArgInfo();
            
            method.setInfo(cls, obj, 0);
            // The result is returned as received; null or wrong types are caught only in
            // setModelData.
            objRet = m_supAgnt.getServerInf(method , false);
        }
        catch(SJmoException moExp)
        {
            throw moExp;
        }
        
        
        //------------------------------------------------------
        return objRet;
    }

    @Override
    protected boolean setModelData(SJmoModelDataMgr dataMgr , Object objRmi) throws SJmoException
    {
        //返値
        boolean bRet = true;
        HIHsmMAINPCBCompositionInfo getMainpk = null;
        
        //objRmiがnullでないか
        if(null != objRmi)
        {
            //objRmiがHIHsmMAINPCBCompositionInfoにキャストできるか
            if(objRmi instanceof HIHsmMAINPCBCompositionInfo)
            {
                // Reached only after the null and instanceof checks, so the cast cannot fail.
                getMainpk = (HIHsmMAINPCBCompositionInfo)objRmi;
                try
                {
                    dataMgr.setRenewMAINPKCompositionInfo(getMainpk);
                }
                catch(SJmoException moExp)
                {
                    throw moExp;
                }
            }
            else
            {
                /*ログ出力3*/
                m_strLog = "objRmi not cast HIHsmMAINPCBCompositionInfo";
                // Logging here goes through putLogDetail with class and method names rather than
                // putLog, and the exception comes from throwExp.
                SJmoUtility.putLogDetail("SJmoMAINPKCompositionInfoUpdate", "setModelData",m_strLog);
                throw throwExp("SJmoMAINPKCompositionInfoUpdate" , "setModelData");
            }
        }
        else
        {
            /*ログ出力3*/
            m_strLog = "objRmi is null";
            SJmoUtility.putLogDetail("SJmoMAINPKCompositionInfoUpdate", "setModelData",m_strLog);
            throw throwExp("SJmoMAINPKCompositionInfoUpdate" , "setModelData");
        }
        //------------------------------------------------------
        return bRet;
    }

}
