/*
 * A store whose single `value` field holds a different kind of object depending on `type`: an
 * integer-keyed HashMap for properties, a list of frames, an identity set with membership
 * callbacks, a pool deque capped at 20, a string, a FileLoader opener or an r1_2 host. The int
 * constructor chooses the backing object, and the other two constructors take it from the caller.
 * Every method casts `value` to the shape it needs without checking, so a method called on a store
 * of the wrong kind throws ClassCastException.
 */
package app.document;

import android.content.Context;

import anim.AnimatedValue;

import app.util.ServiceComponent;
import s6.o1_2;
import s6.r1_2;
import app.util.ServiceScope;

import com.google.android.gms.common.internal.Preconditions;

import config.Settings;

import environment.Environment;

import frame.Frame;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import paint.Paint;

import com.google.android.gms.common.util.Clock;

import pool.PoolItem;

import property.Measure;
import property.TextAlignment;
import property.TranslucentPaint;

import support.Chars;

public abstract class AbstractValueStore implements ValueStore, ModelLoaderFactory, AnimatedValue, ServiceScope
{
    /**
     * Set once by a constructor and never changed; the host constructor always uses 8, and
     * toString reads it to pick a format.
     */
    public final int type;
    public Object value;

    /**
     * Stores the object and type as given, with no check that they match.
     */
    public AbstractValueStore(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public ServiceComponent getServiceComponent() {
        throw null;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        return new FileLoader((FileLoader.FileOpener)this.value);
    }

    @Override
    public Clock getPlatformInfo() {
        throw null;
    }

    @Override
    public List getValues() {
        return (List)this.value;
    }

    @Override
    public void remove2(int i) {
        ((HashMap) this.value).remove(Integer.valueOf(i));
    }

    @Override
    public boolean isConstant() {
        List list = (List)this.value;
        // Constant when there are no frames, or exactly one frame that reports itself static; two
        // static frames still give false.
        return list.isEmpty() || list.size() == 1 && ((Frame)list.get(0)).isStatic();
    }

    @Override
    public boolean containsKey2(int i) {
        // Goes through hasKey so that a subclass override of hasKey also decides this answer.
        return hasKey(i);
    }

    @Override
    public Object getDefault(int i) {
        // Keys 43 to 50 default to zero points, and every other key defaults to null.
        switch (i) {
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
                return Measure.points(0.0f);
            default:
                return null;
        }
    }

    @Override
    public void put2(int i, Object obj) {
        ((HashMap) this.value).put(i, obj);
    }

    @Override
    public Environment getEnvironment() {
        throw null;
    }

    @Override
    public o1_2 getScheduler() {
        throw null;
    }

    /**
     * Rejects a null host before storing it.
     */
    public AbstractValueStore(r1_2 host) {
        this.type = 8;
        Preconditions.checkNotNull(host);
        this.value = host;
    }

    public void apply(Settings settings) {}

    public boolean hasKey(int i) {
        return ((HashMap)this.value).containsKey(i);
    }

    public void onAdded() {}

    public void onRemoved() {}

    /**
     * Size is read before the change, so onAdded fires only when the set goes from empty to
     * non-empty, and onRemoved fires only when a removal empties it. For example, adding to an
     * empty set fires onAdded, and adding to a set that already holds one object fires nothing.
     */
    public void setMembership(Object obj, boolean z) {
        Set set = (Set)this.value;
        int size = set.size();
        if (z) {
            set.add(obj);
            if (size == 0) {
                onAdded();
                return;
            }
            return;
        }
        // remove returns false for an object that is not present, so nothing fires even when the
        // size was 1.
        if (set.remove(obj) && size == 1) {
            onRemoved();
        }
    }

    public void setSoftMask(Paint softMask) {
        // Property 21 holds the mask wrapped with factor 1.0; a null mask stores null rather than
        // removing the key, so hasKey(21) is still true.
        put2(21, softMask != null ? new TranslucentPaint(softMask, 1.0f) : null);
    }

    public void setOutputIntent(TextAlignment outputIntent) {
        put2(70, outputIntent);
    }

    public void setTextLeading(float f) {}

    public void setTextSize(float f) {}

    public String getLabel() { return null; }

    @Override
    public void teardown() {}

    public void enqueue(PoolItem item) {
        ArrayDeque arrayDeque = (ArrayDeque)this.value;
        // Once 20 items are pooled, further items are dropped without notice.
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(item);
        }
    }

    public void flushStream() {
        // Valid only on a store built from an r1_2 host, because `value` is cast to r1_2.
        ServiceComponent component = ((r1_2)this.value).component;
        r1_2.f(component);
        component.flush();
    }

    // The backing value depends on the store type; type 3 starts without one.
    public AbstractValueStore(int i) {
        this.type = i;
        // Cases match by label, not by order; type 1 gets a deque sized to enqueue's cap of 20,
        // and any type not listed gets a HashMap.
        switch (i){
            case 3:
                break;
            default:
                this.value = new HashMap();
                break;
            case 7:
                this.value = new LinkedHashMap();
                break;
            case 9:
                // Membership in this set uses identity (==), so two equal but distinct objects
                // count as separate members.
                this.value = Collections.newSetFromMap(new IdentityHashMap());
                break;
            case 1:
                char[] table = Chars.TABLE;
                this.value = new ArrayDeque(20);

        }
    }

    @Override
    public String toString() {
        // Type 2 returns the stored string; type 6 gives "values=[...]", or an empty string when
        // the list is empty; other types use Object's default.
        int i = this.type;
        if (i == 2) {
            return (String)this.value;
        }
        if (i == 6) {
            StringBuilder sb = new StringBuilder();
            List list = (List)this.value;
            if (!list.isEmpty()) {
                sb.append("values=");
                sb.append(Arrays.toString(list.toArray()));
            }
            return sb.toString();
        }
        return super.toString();
    }
}
