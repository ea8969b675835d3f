package lanvivan.sn2.com.utility;

import java.util.HashMap;
import java.util.ListIterator;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.plugin.SJcPluginItem;
import lanvivan.sn2.com.plugin.SJcPluginList;
import lanvivan.sn2.com.utility.product.inf.SJcProductInterface;

/**
 * Product information class of the system.<br>
 */
public class SJcProductUty {
	/**
	 * The function name.<br>
	 */
	private static final String LOG_FUNCTION = "SJcProductUty";

	/**
	 * The function title<br>
	 */
	private static final String LOG_TITLE = "SJcProductUty";

	/**
	 * メッセージ<br>
	 */
	private static String szMsg;

	/**
	 * コンストラクタ<br>
	 */
	private SJcProductUty() {
	}

	/**
	 * Get vender name.<br>
	 * @return Vender name
	 */
	public static String getVenderName() {
		// Every public getter follows this shape: log Start at debug level, delegate to the plugin
		// from getProduct, and on any exception log it and return a constant; the finally block
		// logs End whether the value came from the plugin or from the fallback.
		final String LOG_SUBTITLE = "getVenderName";
		try {
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

			//Call the actual process.
			SJcProductInterface clsProduct = getProduct();
			// If the plugin file lists no entries, getProduct returns null, so this call throws
			// NullPointerException, which the catch below turns into the fallback value.
			return clsProduct.getVenderName();
		}
		catch (Exception e) {
			szMsg = "Exception.";
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg, e);
			// Falling back here means callers never see the exception; a failed plugin load shows
			// only in the error log.
			return "UNKNOWN";
		}
		finally {
			// Runs after the return expression has been evaluated, so End is logged on both the
			// normal and the exception path without changing the returned value.
			szMsg = "End.";
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		}
	}

	/**
	 * Get vender ID.<br>
	 * @return Vender ID
	 */
	public static String getVenderID() {
		final String LOG_SUBTITLE = "getVenderID";
		try {
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

			//Call the actual process.
			SJcProductInterface clsProduct = getProduct();
			return clsProduct.getVenderID();
		}
		catch (Exception e) {
			szMsg = "Exception.";
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg, e);
			return "UNKNOWN";
		}
		finally {
			szMsg = "End.";
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		}
	}

	/**
	 * Get serial number.<br>
	 * @return Serial number
	 */
	public static String getSerialNumber() {
		final String LOG_SUBTITLE = "getSerialNumber";
		try {
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

			//Call the actual process.
			SJcProductInterface clsProduct = getProduct();
			return clsProduct.getSerialNumber();
		}
		catch (Exception e) {
			szMsg = "Exception.";
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg, e);
			// Both serial-number getters share this fallback constant, while the name getters use
			// UNKNOWN instead.
			return "HIE";
		}
		finally {
			szMsg = "End.";
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		}
	}

	/**
	 * Get short serial number.<br>
	 * @return Short serial number
	 */
	public static String getShortSerialNumber() {
		final String LOG_SUBTITLE = "getShortSerialNumber";
		try {
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

			//Call the actual process.
			SJcProductInterface clsProduct = getProduct();
			return clsProduct.getShortSerialNumber();
		}
		catch (Exception e) {
			szMsg = "Exception.";
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg, e);
			return "HIE";
		}
		finally {
			szMsg = "End.";
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		}
	}

	/**
	 * Get product name.<br>
	 * @return Product name
	 */
	public static String getProductName() {
		final String LOG_SUBTITLE = "getProductName";
		try {
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

			//Call the actual process.
			SJcProductInterface clsProduct = getProduct();
			return clsProduct.getProductName();
		}
		catch (Exception e) {
			szMsg = "Exception.";
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg, e);
			return "UNKNOWN";
		}
		finally {
			szMsg = "End.";
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		}
	}

	/**
	 * Get name of UI application for management.<br>
	 * @return Manager application name.
	 */
	public static String getManagerAppName() {
		final String LOG_SUBTITLE = "getManagerAppName";
		try {
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

			//Call the actual process.
			SJcProductInterface clsProduct = getProduct();
			return clsProduct.getManagerAppName();
		}
		catch (Exception e) {
			szMsg = "Exception.";
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg, e);
			return "UNKNOWN";
		}
		finally {
			szMsg = "End.";
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		}
	}

	/**
	 * Get user system name.<br>
	 * @return User system name.
	 */
	public static String getUserSystemName() {
		final String LOG_SUBTITLE = "getUserSystemName";
		try {
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

			//Call the actual process.
			SJcProductInterface clsProduct = getProduct();
			return clsProduct.getUserSystemName();
		}
		catch (Exception e) {
			szMsg = "Exception.";
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg, e);
			return "UNKNOWN";
		}
		finally {
			szMsg = "End.";
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		}
	}

	/**
	 * Get user location.<br>
	 * @return User location.
	 */
	public static String getUserLocation() {
		final String LOG_SUBTITLE = "getUserLocation";
		try {
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

			//Call the actual process.
			SJcProductInterface clsProduct = getProduct();
			return clsProduct.getUserLocation();
		}
		catch (Exception e) {
			szMsg = "Exception.";
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg, e);
			return "UNKNOWN";
		}
		finally {
			szMsg = "End.";
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		}
	}

	/**
	 * Get user contact information.<br>
	 * @return User contact information.
	 */
	public static String getUserContact() {
		final String LOG_SUBTITLE = "getUserContact";
		try {
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

			//Call the actual process.
			SJcProductInterface clsProduct = getProduct();
			return clsProduct.getUserContact();
		}
		catch (Exception e) {
			szMsg = "Exception.";
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg, e);
			return "UNKNOWN";
		}
		finally {
			szMsg = "End.";
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		}
	}

	/**
	 * Get micro version list of the system.<br>
	 * @return Micro version list.
	 */
	public static HashMap<String, String> getMicroVersionList() {
		final String LOG_SUBTITLE = "getMicroVersionList";
		try {
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

			//Call the actual process.
			SJcProductInterface clsProduct = getProduct();
			return clsProduct.getMicroVersionList();
		}
		catch (Exception e) {
			szMsg = "Exception.";
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg, e);
			// The map getter has no constant to fall back to, so callers receive null on failure
			// and must check for it.
			return null;
		}
		finally {
			szMsg = "End.";
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		}
	}

	/**
	 * Get language list.<br>
	 * @return Language list.
	 */
	public static String getLanguageList() {
		final String LOG_SUBTITLE = "getLanguageList";
		try {
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

			//Call the actual process.
			SJcProductInterface clsProduct = getProduct();
			return clsProduct.getLanguageList();
		}
		catch (Exception e) {
			szMsg = "Exception.";
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg, e);
			// The language list falls back to EN rather than to UNKNOWN.
			return "EN";
		}
		finally {
			szMsg = "End.";
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		}
	}

	/**
	 * Get properties.<br>
	 * @return Properties.
	 */
	public static String getProperties(String Key) {
		final String LOG_SUBTITLE = "getProperties";
		try {
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

			//Call the actual process.
			SJcProductInterface clsProduct = getProduct();
			// The key is passed through unchanged, so how an unknown or null key is handled
			// depends on the plugin; only an exception leads to UNKNOWN.
			return clsProduct.getProperties(Key);
		}
		catch (Exception e) {
			szMsg = "Exception.";
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg, e);
			return "UNKNOWN";
		}
		finally {
			szMsg = "End.";
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		}
	}

	/**
	 * Get copylight.<br>
	 * @return Copylight.
	 */
	public static String getCopylight() {
		final String LOG_SUBTITLE = "getCopylight";
		try {
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

			// Check existence of rebranding infomation.
			if (SJcRebrandingUty.existRebrandingFile()) {
				return SJcRebrandingUty.getRebrandingCopyright();
			}

			// Rebranding infomation does not exist.

			//Call the actual process.
			SJcProductInterface clsProduct = getProduct();
			return clsProduct.getCopylight();
		}
		catch (Exception e) {
			szMsg = "Exception.";
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg, e);
			// Covers failures from both the rebranding lookup and the plugin path.
			return "UNKNOWN";
		}
		finally {
			szMsg = "End.";
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		}
	}

	/**
	 * Get product information.<br>
	 */
	private static SJcProductInterface getProduct() throws Exception {
		// Resolves the product plugin afresh on each call and lets failures propagate to the
		// caller, which supplies the fallback value.
		final String LOG_SUBTITLE = "getProduct";
		try {
			SJcProductInterface clsProduct = null;

			// Builds the file path as SN_DataPath, then data, then the base init directory, then
			// ProductPlugin.properties, joining each level with concatFolderPath.
			String dataPath = SJcFileUty.concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");
			String systemPath = SJcFileUty.concatFolderPath(dataPath, SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_INIT);
			String filePath = SJcFileUty.concatFolderPath(systemPath, "ProductPlugin.properties");

			//Read property file.
			SJcPluginList pluginList = new SJcPluginList();
			boolean bReturn = pluginList.loadFile(filePath);
			if (bReturn == false) {
				szMsg = "Fail loadFile. filepath:" + filePath;
				SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
				// A load failure is logged here with the path and then raised, so it reaches the
				// catch below, which logs it again before rethrowing.
				throw new SJcException();
			}

			//Only the first plugin entry is used.
			ListIterator<SJcPluginItem> iterator = pluginList.getPluginList().listIterator();
			// Only the first entry is used; later entries are ignored, and with no entries
			// clsProduct stays null.
			if(iterator.hasNext()){
				SJcPluginItem item = null;
				item = iterator.next();

				//Create an object based on the class name.
				clsProduct = (SJcProductInterface)SJcInstanceCreateUty.newInstance(item.getClassName());
			}

			// A null return is not an error for getProduct itself; the caller's dereference fails
			// instead.
			return clsProduct;
		}
		catch (Exception e) {
			szMsg = "Exception.";
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg, e);
			// Rethrowing keeps the failure visible to the public getter, so one failure produces
			// error entries from both getProduct and the getter.
			throw e;
		}
	}

	/**
	 * Get model name.<br>
	 * @return Model name
	 */
	public static String getModel() {
		final String LOG_SUBTITLE = "getModel";
		try {
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

			//Call the actual process.
			SJcProductInterface clsProduct = getProduct();
			return clsProduct.getModel();
		}
		catch (Exception e) {
			szMsg = "Exception.";
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg, e);
			return "UNKNOWN";
		}
		finally {
			szMsg = "End.";
			SJcLogUty.getLogger().debug(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, szMsg);
		}
	}
}
