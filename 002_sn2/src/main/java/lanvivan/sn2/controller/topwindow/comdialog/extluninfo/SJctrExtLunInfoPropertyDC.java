/*
 * Backs a dialog that lists the external volumes cached under KEY_EXT_LUN_PROPERTY_SELECT_DATA.
 * The constructor registers the table model and a footer model, then the physical path and target
 * port managers. The table model reads the selection and both managers back through this
 * controller, and checkStartData validates the cached selection.
 */
package lanvivan.sn2.controller.topwindow.comdialog.extluninfo;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmDialogDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * ÒO₀pp }o­X^FÄkËÚü|æTV¾ÌDC
 *
 */
public class SJctrExtLunInfoPropertyDC extends SJctrUvmDialogDataController{
	
	/**
	 * ¾ÁÊid
	 */
	public static final int DISP_ID							= 34664452 ;//¾Ú×DB
	
	/** ðÊó^[¡ðælàl */
	public static final String KEY_EXT_LUN_PROPERTY_SELECT_DATA	= "EXT_LUN_PROPERTY_SELECT_DATA";
	
	/** æCîñxC */
	public static final String KEY_TABLE= "COM_TABLE";

	
	/** Á»³òêG[1*/
	public static int EXT_LUNINFO_ERR1	= 107001;
	
	private boolean dispStatus = true;
	
	/**
	 * IuWFNgi[
	 * 
	 * @throws SJcException gCxgÌ.
	 */
	public SJctrExtLunInfoPropertyDC() throws SJcException {
		super(DISP_ID);
				
		/*[kf[^ã¿ü»*/
		initDataModel();
		/* }l[Ó¶¬ */
		initManager();
	}

	/*[kf[^ã¿ü»*/
	private void initDataModel() {
		/* vpeBæCo */
		SJctrExtLunInfoPropertyTableModel geModel = new SJctrExtLunInfoPropertyTableModel();
		// The table model casts its data controller back to this class, so it only finds the
		// selection and managers when registered on this controller.
		addDataObjectModel(KEY_TABLE,geModel);

		 /* úwp[ü»*/
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
		
	}

	/*
	 * }l[iü»·éF@
	 */
	private void initManager() {
		/* åI¨óðê}l[ */
		addManager( SJctrPhysicalPathManager.class ) ;
		
		/* Ú[qîñ}l[ */
		addManager(SJctrTargetPortManager.class);
	}

	/**
	 * @return physical path manager
	 */
	public SJctrPhysicalPathManager getPhysicalPathManager(){
		// Returns the instance that initManager registered under this class; the table model uses
		// it to resolve each logical path's physical path ID.
		return getManager(SJctrPhysicalPathManager.class);
	}
	
	/**
	 * @return target port manager
	 */
	public SJctrTargetPortManager getTargetPortManager(){
		return getManager(SJctrTargetPortManager.class);
	}

	/**
	 * æCîñÍìîñÌ»Ð
	 * @return copy of the selected data list, empty if nothing is selected
	 */
	public List<?> getExtLunInfoTableBasicDataList(){
	
		/*Ô/*/
		List<Object> retList = new ArrayList<Object>();
		
		// Ú×DBÅFÎÛLªág`FbN·é
		List<?> selectDataList = getCache(KEY_EXT_LUN_PROPERTY_SELECT_DATA);
		// A missing or empty cache yields an empty list, so callers can iterate without a null
		// check.
		if( selectDataList != null && selectDataList.size() != 0) {
			// Copies references into a fresh list, so changing the result leaves the cached list
			// unchanged.
			retList.addAll(selectDataList);
		}
		return retList;
	}


	/**
	 * ta[ÌÏlÌ  
	 * @return h³¢ê½çtrue;ÙíªÁ½çàmaÅÆáO»©
	 */	
	@Override
	public boolean checkStartData() {
		
		/* Ô/*/
		boolean ret = true;
		/* Iðêêà* */
		List<?> targetList = (List<?>)getCache(KEY_EXT_LUN_PROPERTY_SELECT_DATA);
		/* Ý=*/
		if ( targetList == null){
			// A null selection is rejected with EXT_LUNINFO_ERR1; an empty list passes and yields
			// an empty table.
			SJctrError err = new SJctrError(6,22,EXT_LUNINFO_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}else{
			for(Object targetObj: targetList){
				// instanceof is false for null, so any null or non-volume entry fails here; this
				// is what makes the table model's cast to SJmoExdVolumeInfo hold.
				if(!(targetObj instanceof SJmoExdVolumeInfo)){
					SJctrError err = new SJctrError(6,22,EXT_LUNINFO_ERR1);
					SJcException exp = err.createException();
					throw exp;
				}
			}
		}
		// Failures leave by exception, so this only returns true.
		return ret;
	}
}
