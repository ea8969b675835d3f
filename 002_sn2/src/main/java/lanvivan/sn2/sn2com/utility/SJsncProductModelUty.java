package lanvivan.sn2.sn2com.utility;

import lanvivan.sn2.com.utility.SJcProductUty;

/**
 * Product Model Utility Class.
 *
 */
public class SJsncProductModelUty{

	private static final String	LOG_FUNC	= "ProductModelUtility";
	private static final String	LOG_TITLE	= SJsncProductModelUty.class.getSimpleName();

	/** Product Model Unknown */
	public static final int		PRODUCT_MODEL_UNKNOWN	= -1;

	/** Product Model Small */ 
	public static final int		PRODUCT_MODEL_S			= 20;
	
	/** Product Model Middle  */
	public static final int		PRODUCT_MODEL_M			= 40;
	
	/** Product Model High */
	public static final int		PRODUCT_MODEL_H			= 60;
	

	private static final int	FROM	= 6;
	private static final int	TO		= 8;

	private static int			productModel			= PRODUCT_MODEL_UNKNOWN;

	static{
		// Any failure in init, including a non-numeric model string, is swallowed here, so
		// productModel stays at whatever init had set, possibly PRODUCT_MODEL_H, rather than
		// stopping class loading.
		try{
			init();
		} catch(Throwable th){// Exception ignored.
		}
	}

	/**
	 * Returns product model.
	 * 
	 * @return product model
	 */
	public static int getProductModel() {
		return productModel;
	}


	/**
	 * Checks HM or not.
	 * @return true if HM
	 */
	private static boolean isHM(){
		String verStr = SJsncVersionCheckUty.getVersion();
		return(SJsncVersionCheckUty.HM800.equals(verStr));
	}

	/**
	 * Initializes static variable.
	 */
	private static void init() {

		// Only the HM800 platform gets a real model; every other version reports
		// PRODUCT_MODEL_UNKNOWN.
		if(isHM()){
			// Set before parsing so that a parse failure caught by the static block still leaves H
			// on an HM800 system.
			productModel = PRODUCT_MODEL_H;

			String versionStr = SJcProductUty.getModel();
			// The model string must be a plain decimal such as "40"; a null or non-numeric value
			// throws here.
			int version = Integer.valueOf(versionStr);
			switch (version) {
				case PRODUCT_MODEL_S:
				case PRODUCT_MODEL_M:
				case PRODUCT_MODEL_H:
					productModel = version;
					break;
				// Any number other than 20, 40 or 60 falls back to the high model.
				default:
					productModel = PRODUCT_MODEL_H;
					break;
			}
		} else {
			productModel = PRODUCT_MODEL_UNKNOWN;
		}
	}
}
