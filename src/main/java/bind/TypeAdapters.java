/*
 * Static set of built-in adapters and the factories that bind them to Java types, all built once
 * when the class initialises. Single-type factories in mode 0 and all pair factories match the
 * exact requested class, while INET_ADDRESS_FACTORY and JSON_ELEMENT_FACTORY, in mode 1, cover
 * subclasses too. Some adapters are wrapped with nullSafe() before registration and others are
 * registered bare; a few adapters are exposed on their own without any factory.
 */
package bind;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {

	/**
	 * Field initialisers run in source order before the static block, so CLASS_FACTORY and
	 * BITSET_FACTORY exist before the rest.
	 */
	public static final SingleTypeFactory CLASS_FACTORY = newTypeFactory(Class.class, new BuiltInTypeAdapter(11).nullSafe());

	public static final SingleTypeFactory BITSET_FACTORY = newTypeFactory(BitSet.class, new BuiltInTypeAdapter(21).nullSafe());

	/**
	 * Exposed as a bare adapter; no factory in this class registers it.
	 */
	public static final BuiltInTypeAdapter BOOLEAN_AS_STRING_ADAPTER;

	public static final PairTypeFactory BOOLEAN_FACTORY;

	public static final PairTypeFactory BYTE_FACTORY;

	public static final PairTypeFactory SHORT_FACTORY;

	public static final PairTypeFactory INTEGER_FACTORY;

	public static final SingleTypeFactory ATOMIC_INTEGER_FACTORY;

	public static final SingleTypeFactory ATOMIC_BOOLEAN_FACTORY;

	public static final SingleTypeFactory ATOMIC_INTEGER_ARRAY_FACTORY;

	/**
	 * LONG_ADAPTER, BIG_DECIMAL_ADAPTER and BIG_INTEGER_ADAPTER are likewise public adapters with
	 * no factory here.
	 */
	public static final BuiltInTypeAdapter LONG_ADAPTER;

	public static final SingleTypeFactory NUMBER_FACTORY;

	public static final PairTypeFactory CHARACTER_FACTORY;

	public static final BuiltInTypeAdapter BIG_DECIMAL_ADAPTER;

	public static final BuiltInTypeAdapter BIG_INTEGER_ADAPTER;

	public static final SingleTypeFactory STRING_FACTORY;

	public static final SingleTypeFactory STRING_BUILDER_FACTORY;

	public static final SingleTypeFactory STRING_BUFFER_FACTORY;

	public static final SingleTypeFactory URL_FACTORY;

	public static final SingleTypeFactory URI_FACTORY;

	public static final SingleTypeFactory INET_ADDRESS_FACTORY;

	public static final SingleTypeFactory UUID_FACTORY;

	public static final SingleTypeFactory CURRENCY_FACTORY;

	public static final BuiltInTypeAdapterFactory TIMESTAMP_FACTORY;

	public static final PairTypeFactory CALENDAR_FACTORY;

	public static final SingleTypeFactory LOCALE_FACTORY;

	public static final BuiltInTypeAdapter JSON_ELEMENT_ADAPTER;

	public static final SingleTypeFactory JSON_ELEMENT_FACTORY;

	public static final BuiltInTypeAdapterFactory ENUM_FACTORY;

	static {
		BuiltInTypeAdapter booleanAdapter = new BuiltInTypeAdapter(22);
		BOOLEAN_AS_STRING_ADAPTER = new BuiltInTypeAdapter(23);
		// The adapter is shared by the primitive and the wrapper class through one pair factory,
		// and the same pattern follows for byte, short, int and char.
		BOOLEAN_FACTORY = newPairTypeFactory(boolean.class, Boolean.class, booleanAdapter);
		BuiltInTypeAdapter byteAdapter = new BuiltInTypeAdapter(24);
		BYTE_FACTORY = newPairTypeFactory(byte.class, Byte.class, byteAdapter);
		BuiltInTypeAdapter shortAdapter = new BuiltInTypeAdapter(25);
		SHORT_FACTORY = newPairTypeFactory(short.class, Short.class, shortAdapter);
		BuiltInTypeAdapter integerAdapter = new BuiltInTypeAdapter(26);
		INTEGER_FACTORY = newPairTypeFactory(int.class, Integer.class, integerAdapter);
		ATOMIC_INTEGER_FACTORY = newTypeFactory(AtomicInteger.class, new BuiltInTypeAdapter(27).nullSafe());
		ATOMIC_BOOLEAN_FACTORY = newTypeFactory(AtomicBoolean.class, new BuiltInTypeAdapter(28).nullSafe());
		ATOMIC_INTEGER_ARRAY_FACTORY = newTypeFactory(AtomicIntegerArray.class, new BuiltInTypeAdapter(1).nullSafe());
		LONG_ADAPTER = new BuiltInTypeAdapter(2);
		new BuiltInTypeAdapter(3);
		new BuiltInTypeAdapter(4);
		// Mode 0 means this factory answers only a request for Number itself; a request for
		// Integer does not match here.
		NUMBER_FACTORY = newTypeFactory(Number.class, new BuiltInTypeAdapter(5));
		BuiltInTypeAdapter characterAdapter = new BuiltInTypeAdapter(6);
		CHARACTER_FACTORY = newPairTypeFactory(char.class, Character.class, characterAdapter);
		BuiltInTypeAdapter stringAdapter = new BuiltInTypeAdapter(7);
		BIG_DECIMAL_ADAPTER = new BuiltInTypeAdapter(8);
		BIG_INTEGER_ADAPTER = new BuiltInTypeAdapter(9);
		STRING_FACTORY = newTypeFactory(String.class, stringAdapter);
		STRING_BUILDER_FACTORY = newTypeFactory(StringBuilder.class, new BuiltInTypeAdapter(10));
		STRING_BUFFER_FACTORY = newTypeFactory(StringBuffer.class, new BuiltInTypeAdapter(12));
		URL_FACTORY = newTypeFactory(URL.class, new BuiltInTypeAdapter(13));
		URI_FACTORY = newTypeFactory(URI.class, new BuiltInTypeAdapter(14));
		BuiltInTypeAdapter inetAddressAdapter = new BuiltInTypeAdapter(15);
		// Mode 1 matches InetAddress and its subclasses, so a request for Inet4Address gets a
		// HierarchyAdapter from this factory.
		INET_ADDRESS_FACTORY = new SingleTypeFactory(InetAddress.class, inetAddressAdapter, 1);
		UUID_FACTORY = newTypeFactory(UUID.class, new BuiltInTypeAdapter(16));
		CURRENCY_FACTORY = newTypeFactory(Currency.class, new BuiltInTypeAdapter(17).nullSafe());
		TIMESTAMP_FACTORY = new BuiltInTypeAdapterFactory(5);
		BuiltInTypeAdapter calendarAdapter = new BuiltInTypeAdapter(18);
		// Mode 1 here only reorders toString; matching stays exact, so Calendar and
		// GregorianCalendar match but no other Calendar subclass does.
		CALENDAR_FACTORY = new PairTypeFactory(Calendar.class, GregorianCalendar.class, calendarAdapter, 1);
		LOCALE_FACTORY = newTypeFactory(Locale.class, new BuiltInTypeAdapter(19));
		JSON_ELEMENT_ADAPTER = new BuiltInTypeAdapter(20);
		// Mode 1 lets every subclass of com.google.gson.JsonElement share JSON_ELEMENT_ADAPTER.
		JSON_ELEMENT_FACTORY = new SingleTypeFactory(com.google.gson.JsonElement.class, JSON_ELEMENT_ADAPTER, 1);
		ENUM_FACTORY = new BuiltInTypeAdapterFactory(6);
	}

    /**
     * Mode 0 gives exact raw-type matching, so a subclass of the given class is not matched.
     */
    public static SingleTypeFactory newTypeFactory(Class type, TypeAdapter adapter) {
		return new SingleTypeFactory(type, adapter, 0);
	}

	public static PairTypeFactory newPairTypeFactory(Class primaryType, Class secondaryType, TypeAdapter adapter) {
		return new PairTypeFactory(primaryType, secondaryType, adapter, 0);
	}
}
