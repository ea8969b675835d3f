/*
 * Receives remoting messages as a BlazeDS service and hands each one to the adapter of its
 * destination.
 */
package lanvivan.sn2.controller;

import flex.messaging.Destination;
import flex.messaging.MessageBroker;
import flex.messaging.messages.Message;
import flex.messaging.services.AbstractService;
import flex.messaging.services.ServiceException;

/**
 * クライアントのリモーティング要求(RemotingMessage)を受けるBlazeDSのサービス。<br>
 * 要求の宛先(destination)のアダプタ({@link SJctrFlexBridge})へ渡す。
 * services-config.xml でこのクラスを messageTypes="flex.messaging.messages.RemotingMessage" のサービスとして登録する。
 */
public class SJctrFlexBridgeService extends AbstractService {

	/**
	 * コンストラクタ(管理機能なし)。
	 */
	public SJctrFlexBridgeService() {
		super(false);
	}

	/**
	 * コンストラクタ。
	 * @param enableManagement 管理機能を使う場合true
	 */
	public SJctrFlexBridgeService(boolean enableManagement) {
		super(enableManagement);
	}

	@Override
	public Object serviceMessage(Message message) {
		// A message whose destination is unknown or has no adapter fails with a ServiceException
		// that names the requested destination.
		Destination destination = getDestination(message);
		if (destination == null || destination.getAdapter() == null) {
			ServiceException se = new ServiceException();
			se.setMessage("no destination: " + message.getDestination());
			throw se;
		}
		// The adapter's invoke result is returned unchanged, so for SJctrFlexBridge it is the
		// handler's reply object.
		return destination.getAdapter().invoke(message);
	}

	@Override
	protected void setupServiceControl(MessageBroker broker) {
		// 管理機能(JMX)は使わない
	}
}
