/*
 * Collects Gson configuration and builds an ak from it. The no-argument constructor sets defaults,
 * and the ak-taking constructor copies an existing instance's settings back into a builder. create
 * assembles one factory list: user factories reversed, then hierarchy factories reversed, then at
 * most three date adapters. It passes that list to ak along with the unreversed source lists.
 */
package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class GsonBuilder {
	public ef a;

	public LongSerializationPolicy longSerializationPolicy;

	public yf fieldNamingPolicy;

	public final HashMap d;

	/**
	 * Kept in the order they were added; create reverses the order when it builds the combined
	 * list.
	 */
	public final ArrayList factories;

	public final ArrayList hierarchyFactories;

	public boolean g;

	public String datePattern;

	/**
	 * dateStyle and timeStyle both default to 2. Style-based date adapters are added only when
	 * both differ from 2.
	 */
	public int dateStyle;

	public int timeStyle;

	public boolean k;

	public boolean l;

	public boolean m;

	public boolean n;

	public boolean o;

	public boolean p;

	public GsonBuilder() {
		this.a = ef.c;
		this.longSerializationPolicy = LongSerializationPolicy.DEFAULT;
		this.fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
		this.d = new HashMap ();
		this.factories = new ArrayList ();
		this.hierarchyFactories = new ArrayList ();
		this.g = false;
		this.dateStyle = 2;
		this.timeStyle = 2;
		this.k = false;
		this.l = false;
		this.m = true;
		this.n = false;
		this.o = false;
		this.p = false;
	}

	public final ak create() {
		List list = this.factories;
		int i = list.size();

		int j = this.hierarchyFactories.size();

		int k = i + j;
		// The extra capacity of 3 leaves room for the date adapters create may append.
		ArrayList arraylist = new ArrayList(k + 3);
		List sourceFactories = this.factories;
		arraylist.addAll(sourceFactories);

		// Reversed so the most recently added factory comes first. Hierarchy factories follow
		// every plain factory and are reversed as well.
		Collections.reverse(arraylist);

		ArrayList arraylist2 = new ArrayList(this.hierarchyFactories);
		Collections.reverse(arraylist2);

		arraylist.addAll(arraylist2);
		String s = this.datePattern;
		int i2 = this.dateStyle;
		int i3 = this.timeStyle;

		// A pattern made only of whitespace counts as no pattern. E.g. pattern "yyyy" adds
		// adapters for Date, Timestamp and java.sql.Date. With no pattern and styles 1 and 3,
		// three style-based adapters are added instead. If either style is still 2, none are
		// added.
		boolean hasDatePattern = s != null && !"".equals(s.trim());
		if (hasDatePattern) {
			ac datetypeadapter2 = new ac(Date.class, s);
			ac datetypeadapter3 = new ac(Timestamp.class, s);
			ac datetypeadapter = new ac(java.sql.Date.class, s);

			nb0 nb0adapter = rb0.a;
			arraylist.add(new tb0(Date.class, datetypeadapter2));
			arraylist.add(new tb0(Timestamp.class, datetypeadapter3));
			arraylist.add(new tb0(java.sql.Date.class, datetypeadapter));
		} else if (i2 != 2 && i3 != 2) {
			ac datetypeadapter = new ac(Date.class, i2, i3);
			ac datetypeadapter1 = new ac(Timestamp.class, i2, i3);
			ac datetypeadapter2 = new ac(java.sql.Date.class, i2, i3);
			nb0 nb0adapter;
			nb0adapter = rb0.a;

			arraylist.add(new tb0(Date.class, datetypeadapter));
			arraylist.add(new tb0(Timestamp.class, datetypeadapter1));
			arraylist.add(new tb0(java.sql.Date.class, datetypeadapter2));
		}
		// ak receives both the assembled list and the builder's own unreversed factory lists.
		return new ak(this.a, fieldNamingPolicy, this.d, this.g, this.k, this.o, this.m, this.n, this.p, this.l, longSerializationPolicy, datePattern, dateStyle, timeStyle, factories, hierarchyFactories, arraylist);
	}

	public GsonBuilder(ak gson) {
		// Runs the defaults first, so the HashMap and lists exist before the copies below are
		// added into them.
		this();
		this.a = gson.f;
		this.fieldNamingPolicy = gson.g;
		this.d.putAll(gson.h);
		this.g = gson.i;
		this.k = gson.j;
		this.o = gson.k;
		this.m = gson.l;
		this.n = gson.m;
		this.p = gson.n;
		this.l = gson.o;
		this.longSerializationPolicy = gson.s;
		this.datePattern = gson.p;
		this.dateStyle = gson.q;
		this.timeStyle = gson.r;
		// The elements are added to this builder's own lists, so later registrations on the
		// builder do not change gson's lists.
		this.factories.addAll(gson.t);
		this.hierarchyFactories.addAll(gson.u);
	}
}
