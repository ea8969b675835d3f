/*
 * Gives out guidance and message handles for a language, each wired to the vendor ID and to a
 * shared processor. getGuidanceInfo and getMessageInfo build a fresh handle on every call, while
 * the processor behind it is created once and cached in a static field. Environment properties
 * name both the handle and processor classes, which are loaded reflectively. An unset name, a null
 * instance or a class of the wrong type falls back to the built-in default. The processor getters
 * are static synchronized, so they share the class lock, and the first caller's result lasts for
 * the life of the class.
 */
package lanvivan.sn2.com.utility;

import lanvivan.sn2.base.SJbaseConst;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.guidance.SJcGuidanceHandleDefault;
import lanvivan.sn2.com.utility.guidance.SJcGuidanceProcessDefault;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceProcessInterface;
import lanvivan.sn2.com.utility.message.SJcMessageHandleDefault;
import lanvivan.sn2.com.utility.message.SJcMessageProcessDefault;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageProcessInterface;

/**
 * ガイダンスメッセージ、メッセージのユーティリティクラスです。
 *
 */
public class SJcWordUty {

	/** ガイダンスイベント処理クラスのシングルトンインスタンス */
	private static SJcGuidanceProcessInterface guidanceProcess = null;

	/** メッセージイベント処理クラスのシングルトンインスタンス */
	private static SJcMessageProcessInterface messageProcess = null;

	/**
	 * ガイダンス表示メッセージを取得する。<br>
	 * @param langType 言語コード
	 * @return ガイダンス表示メッセージ返却
	 */
	public static SJcGuidanceHandleInterface getGuidanceInfo(final String langType) {
		final SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace("Guidance", "SJcWordUty", "getGuidanceInfo", "start");

		final String venderID = SJcProductUty.getVenderID();
		// The processor is fetched before the handle is built. initialize then receives the
		// vendor, the language and that shared processor, so every handle of this kind works with
		// the same processor instance.
		final SJcGuidanceProcessInterface system = getGuidanceProcess();
		final SJcGuidanceHandleInterface result = getGuidanceHandle();
		result.initialize(venderID, langType, system);

		STD_LOGGER.trace("Guidance", "SJcWordUty", "getGuidanceInfo", "end");

		return result;
	}

	/**
	 * メッセージを取得する。<br>
	 * @param langType 言語コード
	 * @return メッセージ返却
	 */
	public static SJcMessageHandleInterface getMessageInfo(final String langType) {
		final SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace("Message", "SJcWordUty", "getMessageInfo", "start");

		final String venderID = SJcProductUty.getVenderID();
		// Same sequence as getGuidanceInfo, using the message property keys and the message
		// defaults.
		final SJcMessageProcessInterface system = getMessageProcess();
		final SJcMessageHandleInterface result = getMessageHandle();
		result.initialize(venderID, langType, system);

		STD_LOGGER.trace("Message", "SJcWordUty", "getMessageInfo", "end");

		return result;
	}

	/**
	 * ガイダンス用処理を実行する{@link SJcGuidanceHandleInterface}を取得する。<br>
	 * @return {@link SJcGuidanceHandleInterface}
	 */
	private static SJcGuidanceHandleInterface getGuidanceHandle() {
		final SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace("Guidance", "SJcWordUty", "getGuidanceHandle", "start");

		SJcGuidanceHandleInterface guidanceHandle = null;

		try {
			// SN_COM_GUIDANCEPLUGIN4APP selects the handle class, while getGuidanceProcess reads
			// SN_COM_GUIDANCEPLUGIN4UTY for the processor class.
			final String className =
				SJcEnvUty.getProperty(SJbaseConst.SN_COM_GUIDANCEPLUGIN4APP);

			STD_LOGGER.info("Guidance", "SJcWordUty", "getGuidanceHandle", "className:" + className);

			if (className != null) {
				// Nothing is cached here, so each request gets its own handle object.
				guidanceHandle = (SJcGuidanceHandleInterface) SJcInstanceCreateUty.newInstance(className);
			}
		} catch (final ClassCastException ex) {
			STD_LOGGER.error("Guidance", "SJcWordUty", "getGuidanceHandle", "catch ClassCastException");
		}

		// This fallback covers an unset property, a null instance and a failed cast, so this
		// method never returns null.
		if (guidanceHandle == null) {
			STD_LOGGER.error("Guidance", "SJcWordUty", "getGuidanceHandle", "guidanceHandle = null");
			guidanceHandle = new SJcGuidanceHandleDefault();
		}

		STD_LOGGER.trace("Guidance", "SJcWordUty", "getGuidanceHandle", "end");

		return guidanceHandle;
	}

	/**
	 * メッセージ用処理を実行する{@link SJcMessageHandleInterface}を取得する。<br>
	 * @return {@link SJcMessageHandleInterface}
	 */
	private static SJcMessageHandleInterface getMessageHandle() {
		final SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		STD_LOGGER.trace("Message", "SJcWordUty", "getMessageHandle", "start");

		SJcMessageHandleInterface messageHandle = null;

		try {
			final String className =
				SJcEnvUty.getProperty(SJbaseConst.SN_COM_MESSAGEPLUGIN4APP);

			STD_LOGGER.info("Message", "SJcWordUty", "getMessageHandle", "className:" + className);

			if (className != null) {
				messageHandle = (SJcMessageHandleInterface) SJcInstanceCreateUty.newInstance(className);
			}
		} catch (final ClassCastException ex) {
			STD_LOGGER.error("Message", "SJcWordUty", "getMessageHandle", "catch ClassCastException");
		}

		if (messageHandle == null) {
			STD_LOGGER.error("Message", "SJcWordUty", "getMessageHandle", "messageHandle = null");
			messageHandle = new SJcMessageHandleDefault();
		}

		STD_LOGGER.trace("Message", "SJcWordUty", "getMessageHandle", "end");

		return messageHandle;
	}

	/**
	 * ガイダンスイベント処理を実行する{@link SJcGuidanceProcessInterface}を取得する。<br>
	 * @return ガイダンスイベント処理を実行{@link SJcGuidanceProcessInterface}
	 */
	private static synchronized SJcGuidanceProcessInterface getGuidanceProcess() {
		final SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();

		// Creation is lazy and runs under the class lock. Only the first call reads the property,
		// and later calls return the cached object even if the property changes afterward.
		if (SJcWordUty.guidanceProcess == null) {
			STD_LOGGER.trace("Guidance", "SJcWordUty", "getGuidanceProcess", "start");

			try {
				final String className =
					SJcEnvUty.getProperty(SJbaseConst.SN_COM_GUIDANCEPLUGIN4UTY);

				STD_LOGGER.info("Guidance", "SJcWordUty", "getGuidanceProcess", "className:" + className);

				if (className != null) {
					SJcWordUty.guidanceProcess = (SJcGuidanceProcessInterface) SJcInstanceCreateUty.newInstance(className);
				}
			} catch (final ClassCastException ex) {
				STD_LOGGER.error("Guidance", "SJcWordUty", "getGuidanceProcess", "catch ClassCastException");
			}

			// When the configured class cannot be used, the default is cached in its place, so the
			// plugin is never tried again.
			if (SJcWordUty.guidanceProcess == null) {

				STD_LOGGER.error("Guidance", "SJcWordUty", "getGuidanceHandle", "guidanceHandle = null");
				SJcWordUty.guidanceProcess = new SJcGuidanceProcessDefault();
			}
		}

		STD_LOGGER.trace("Guidance", "SJcWordUty", "getGuidanceProcess", "end");

		return SJcWordUty.guidanceProcess;
	}

	/**
	 * メッセージイベント処理を実行する{@link SJcMessageProcessInterface}を取得する。<br>
	 * @return メッセージイベント処理を実行{@link SJcMessageProcessInterface}
	 */
	private static synchronized SJcMessageProcessInterface getMessageProcess() {
		final SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();

		// Same lazy pattern as getGuidanceProcess. Because both methods are static synchronized, a
		// caller of one waits while the other is running.
		if (SJcWordUty.messageProcess == null) {
			STD_LOGGER.trace("Message", "SJcWordUty", "getMessageProcess", "start");

			try {
				final String className =
					SJcEnvUty.getProperty(SJbaseConst.SN_COM_MESSAGEPLUGIN4UTY);

				STD_LOGGER.info("Message", "SJcWordUty", "getMessageProcess", "className:" + className);

				if (className != null) {
					SJcWordUty.messageProcess = (SJcMessageProcessInterface) SJcInstanceCreateUty.newInstance(className);
				}
			} catch (final ClassCastException ex) {
				STD_LOGGER.error("Message", "SJcWordUty", "getGuidanceProcess", "catch ClassCastException");
			}

			if (SJcWordUty.messageProcess == null) {

				STD_LOGGER.error("Message", "SJcWordUty", "getGuidanceProcess", "guidanceHandle = null");
				SJcWordUty.messageProcess = new SJcMessageProcessDefault();
			}
		}

		STD_LOGGER.trace("Message", "SJcWordUty", "getMessageProcess", "end");

		return SJcWordUty.messageProcess;
	}

}
