/*
 * Builds the host group property dialog and checks its input. The constructor passes DISP_ID to
 * the base controller and then registers three data objects: a summary model, a table model with
 * paging turned off, and a footer model. checkStartData reads the cache entry that the summary and
 * table models also read. It raises the same error if the list is null or empty, if its first
 * element is not a selection object, or if that selection lacks a port or a host group.
 */
package lanvivan.sn2.controller.wizard.lunm.comdialog.hgproperty;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;

/**
 * 
 * <p>ホストグループプロパティのデータコントローラのクラスです。</p>
 *
 */
public class SJctrHGPropertyDC extends SJctrDialogDataController{
    /**
     * Screen id handed to the base controller constructor.
     */
    private static final int DISP_ID = 33595424;

    /**
     * Keys that register the summary and table models, so they can be found again by key.
     */
    private static final String KEY_SUMMARY = "COM_SUMMARY";
    private static final String KEY_TABLE   = "COM_TABLE";
    
    /**
     * Error code used by every failed check in checkStartData, so the four failure cases give the
     * same error.
     */
    public static int HGPROPERTY_ERR1 = 107001 ; 
    
    public SJctrHGPropertyDC() throws SJcException{
        super(DISP_ID);
        // Runs after super(DISP_ID), because addDataObjectModel works on state that the base
        // controller sets up.
        initDataModel();
    }

    @Override
    public String getDispName(){
        return getComUtility().getGuidance("LUNM", "DISP_HG_PROPERTY");
    }

    private void initDataModel(){
        addDataObjectModel(KEY_SUMMARY, new SJctrHGPropertySummaryModel());
        SJctrHGPropertyTableModel tableModel = new SJctrHGPropertyTableModel();
        tableModel.setPaging(false);// 件数表示行非表示
        addDataObjectModel(KEY_TABLE, tableModel);
        // The footer model is built with BGO_CLOSE and registered under its own literal key, not
        // through a constant.
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
    }

	/**
	 * 前提データチェック処理
	 * 
	 * @return bool
	 * @throws SJcException
	 */
	@Override
	public boolean checkStartData()
	{
        //前画面よりコントローラキャッシュ経由で受け取った値
        List<?> dat = getCache(SJctrHGPropertySelectData.KEY_HG_PROPERTY_SELECT_DATA);
        // A null list means nothing was stored under the selection key.
        if(null == dat){
			SJctrError err = new SJctrError(
					10, 
					22, 
					HGPROPERTY_ERR1);
			SJcException exp = err.createException();
			throw exp;
        }
        
        // An empty list is rejected too, because the code below always reads element 0.
        if(0 == dat.size()){
			SJctrError err = new SJctrError(
					10, 
					22, 
					HGPROPERTY_ERR1);
			SJcException exp = err.createException();
			throw exp;

        }
        
        Object selectObj = null;
        
        // Only the first element is checked, and any further elements are ignored.
        selectObj = dat.get(0);
        
        //型チェック
        if(!(selectObj instanceof SJctrHGPropertySelectData)){
			SJctrError err = new SJctrError(
					10, 
					22, 
					HGPROPERTY_ERR1);
			SJcException exp = err.createException();
			throw exp;
        }

        SJctrHGPropertySelectData selectData = null;
        
        // This cast cannot fail, because the instanceof check above has passed.
        selectData = (SJctrHGPropertySelectData) dat.get(0);
        
        SJmoPortDetail portDetail = selectData.getPortDetail();
        SJmoHostGroupInfo hostGroupInfo = selectData.getHostGroupInfo();
        
        //前から貰う値が空でないかチェック
        if(null == portDetail || null == hostGroupInfo){
			
			// setData leaves both fields null when either of its arguments was null, so this check
			// also catches a selection that was only partly set.
			SJctrError err = new SJctrError(
					10, 
					22, 
					HGPROPERTY_ERR1);
			SJcException exp = err.createException();
			throw exp;
        }
        
        // Returns true only when no check has thrown, so the method never returns false.
        return true;
	}
}
