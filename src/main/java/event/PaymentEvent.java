package event;

/** A payment event handed to the screens registered on the dialog EventBus. */
public class PaymentEvent {
}
