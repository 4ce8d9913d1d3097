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

/**
 * Built-in factories, each pairing one Java type with its adapter. The static block runs top to
 * bottom, so a field must be assigned before any later line reads it.
 */
public abstract class TypeAdapters {

	public static final SingleTypeFactory CLASS_FACTORY = newTypeFactory(Class.class, new v8.i_2(11).a());

	public static final SingleTypeFactory BITSET_FACTORY = newTypeFactory(BitSet.class, new v8.i_2(21).a());

	public static final v8.i_2 OBJECT_ADAPTER;

	public static final PairTypeFactory BOOLEAN_FACTORY;

	public static final PairTypeFactory BYTE_FACTORY;

	public static final PairTypeFactory SHORT_FACTORY;

	public static final PairTypeFactory INTEGER_FACTORY;

	public static final SingleTypeFactory ATOMIC_INTEGER_FACTORY;

	public static final SingleTypeFactory ATOMIC_BOOLEAN_FACTORY;

	public static final SingleTypeFactory ATOMIC_INTEGER_ARRAY_FACTORY;

	public static final v8.i_2 NUMBER_ADAPTER;

	public static final SingleTypeFactory NUMBER_FACTORY;

	public static final PairTypeFactory CHARACTER_FACTORY;

	public static final v8.i_2 KIND_8_ADAPTER;

	public static final v8.i_2 KIND_9_ADAPTER;

	public static final SingleTypeFactory STRING_FACTORY;

	public static final SingleTypeFactory STRING_BUILDER_FACTORY;

	public static final SingleTypeFactory STRING_BUFFER_FACTORY;

	public static final SingleTypeFactory URL_FACTORY;

	public static final SingleTypeFactory URI_FACTORY;

	public static final SingleTypeFactory INET_ADDRESS_FACTORY;

	public static final SingleTypeFactory UUID_FACTORY;

	public static final SingleTypeFactory CURRENCY_FACTORY;

	public static final KindAdapter KIND_5_FACTORY;

	public static final PairTypeFactory CALENDAR_FACTORY;

	public static final SingleTypeFactory LOCALE_FACTORY;

	public static final v8.i_2 JSON_ELEMENT_ADAPTER;

	public static final SingleTypeFactory JSON_ELEMENT_FACTORY;

	public static final KindAdapter KIND_6_FACTORY;

	static {
		v8.i_2 booleanAdapter = new v8.i_2(22);
		OBJECT_ADAPTER = new v8.i_2(23);
		// The primitive and boxed classes share one adapter, so boolean and Boolean are written
		// the same way.
		BOOLEAN_FACTORY = newPairTypeFactory(boolean.class, Boolean.class, booleanAdapter);
		v8.i_2 byteAdapter = new v8.i_2(24);
		BYTE_FACTORY = newPairTypeFactory(byte.class, Byte.class, byteAdapter);
		v8.i_2 shortAdapter = new v8.i_2(25);
		SHORT_FACTORY = newPairTypeFactory(short.class, Short.class, shortAdapter);
		v8.i_2 integerAdapter = new v8.i_2(26);
		INTEGER_FACTORY = newPairTypeFactory(int.class, Integer.class, integerAdapter);
		ATOMIC_INTEGER_FACTORY = newTypeFactory(AtomicInteger.class, new v8.i_2(27).a());
		ATOMIC_BOOLEAN_FACTORY = newTypeFactory(AtomicBoolean.class, new v8.i_2(28).a());
		ATOMIC_INTEGER_ARRAY_FACTORY = newTypeFactory(AtomicIntegerArray.class, new v8.i_2(1).a());
		NUMBER_ADAPTER = new v8.i_2(2);
		new v8.i_2(3);
		new v8.i_2(4);
		// This is an exact match, so subclasses of Number such as Integer are not handled by this
		// factory.
		NUMBER_FACTORY = newTypeFactory(Number.class, new v8.i_2(5));
		v8.i_2 characterAdapter = new v8.i_2(6);
		CHARACTER_FACTORY = newPairTypeFactory(char.class, Character.class, characterAdapter);
		v8.i_2 stringAdapter = new v8.i_2(7);
		KIND_8_ADAPTER = new v8.i_2(8);
		KIND_9_ADAPTER = new v8.i_2(9);
		STRING_FACTORY = newTypeFactory(String.class, stringAdapter);
		STRING_BUILDER_FACTORY = newTypeFactory(StringBuilder.class, new v8.i_2(10));
		STRING_BUFFER_FACTORY = newTypeFactory(StringBuffer.class, new v8.i_2(12));
		URL_FACTORY = newTypeFactory(URL.class, new v8.i_2(13));
		URI_FACTORY = newTypeFactory(URI.class, new v8.i_2(14));
		v8.i_2 inetAddressAdapter = new v8.i_2(15);
		// Mode 1 matches subclasses as well. Real addresses are Inet4Address or Inet6Address
		// instances, and an exact match on InetAddress would miss them.
		INET_ADDRESS_FACTORY = new SingleTypeFactory(InetAddress.class, inetAddressAdapter, 1);
		UUID_FACTORY = newTypeFactory(UUID.class, new v8.i_2(16));
		CURRENCY_FACTORY = newTypeFactory(Currency.class, new v8.i_2(17).a());
		KIND_5_FACTORY = new KindAdapter(5);
		v8.i_2 calendarAdapter = new v8.i_2(18);
		// Both classes still match exactly in mode 1. GregorianCalendar is listed because it is
		// the usual concrete Calendar.
		CALENDAR_FACTORY = new PairTypeFactory(Calendar.class, GregorianCalendar.class, calendarAdapter, 1);
		LOCALE_FACTORY = newTypeFactory(Locale.class, new v8.i_2(19));
		// This adapter is kept in its own field as well, so it can be used without going through
		// the factory.
		JSON_ELEMENT_ADAPTER = new v8.i_2(20);
		// Mode 1 lets every subclass of v8.n_2 share JSON_ELEMENT_ADAPTER.
		JSON_ELEMENT_FACTORY = new SingleTypeFactory(v8.n_2.class, JSON_ELEMENT_ADAPTER, 1);
		KIND_6_FACTORY = new KindAdapter(6);
	}

    /**
     * Exact-class match: subclasses of type are not covered.
     */
    public static SingleTypeFactory newTypeFactory(Class type, v8.s adapter) {
		return new SingleTypeFactory(type, adapter, 0);
	}

	/**
	 * Both classes match exactly; their order only changes toString.
	 */
	public static PairTypeFactory newPairTypeFactory(Class primaryType, Class secondaryType, v8.s adapter) {
		return new PairTypeFactory(primaryType, secondaryType, adapter, 0);
	}
}
