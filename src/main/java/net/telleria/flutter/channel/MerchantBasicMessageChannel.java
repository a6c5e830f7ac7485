/*
 * Declares an empty class with no members or behaviour.
 */
package net.telleria.flutter.channel;

public class MerchantBasicMessageChannel {
}
