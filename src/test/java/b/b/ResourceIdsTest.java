/*
 * Robolectric tests check that each public field of Strings, Drawable and Layout holds the id of a
 * resource with the field's own name and type, and that each resource loads: strings resolve,
 * drawables build against the activity theme and layouts inflate. idsNamedAsResources runs that
 * check, and the ids it returns feed each test's loop. The last two tests expect NotFoundException
 * for a drawable id given to the inflater and for a literal id.
 */
package b.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.VectorDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
	/**
	 * JUnit builds a new instance for each test, so every test gets its own activity, already set
	 * up, whose inflater and theme it uses.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final Resources resources = activity.getResources();

	/** Checks that each field of ids names the resource of its own name and type, and returns the ids. */
	private int[] idsNamedAsResources(Class<?> ids, String type) throws IllegalAccessException {
		Field[] fields = ids.getFields();
		int[] values = new int[fields.length];
		for (int i = 0; i < fields.length; i++) {
			// The null receiver means every public field must be a static int, or getInt throws.
			values[i] = fields[i].getInt(null);
			// The field name is the failure message, so a mismatch names the constant.
			assertEquals(fields[i].getName(), type, resources.getResourceTypeName(values[i]));
			assertEquals(fields[i].getName(), resources.getResourceEntryName(values[i]));
		}
		return values;
	}

	@Test
	public void stringsResolveToTheirText() throws IllegalAccessException {
		for (int id : idsNamedAsResources(Strings.class, "string")) {
			assertNotNull(resources.getString(id));
		}
		assertEquals("Done", resources.getString(Strings.abc_action_mode_done));
		// The argument fills the string's format placeholder.
		assertEquals("Share with Mail",
				resources.getString(Strings.abc_shareactionprovider_share_with_application, "Mail"));
	}

	@Test
	public void drawablesLoad() throws IllegalAccessException {
		for (int id : idsNamedAsResources(Drawable.class, "drawable")) {
			assertNotNull(resources.getDrawable(id, activity.getTheme()));
		}
		assertTrue(resources.getDrawable(Drawable.abc_vector_test, activity.getTheme()) instanceof VectorDrawable);
	}

	@Test
	public void layoutsInflateInAnActivity() throws IllegalAccessException {
		LayoutInflater inflater = activity.getLayoutInflater();
		for (int id : idsNamedAsResources(Layout.class, "layout")) {
			// A fresh parent for each layout gives it a real container to attach to.
			inflater.inflate(id, new FrameLayout(activity), true);
		}
		FrameLayout parent = new FrameLayout(activity);
		inflater.inflate(Layout.custom_dialog, parent, true);
		// With attachToRoot true, the inflated root becomes child 0 of parent.
		assertTrue(parent.getChildAt(0) instanceof RelativeLayout);
	}

	@Test
	public void drawableIdPassedAsLayoutFailsAtRunTime() {
		// Ids are plain ints, so only the runtime type check rejects a drawable id.
		assertThrows(Resources.NotFoundException.class,
				() -> activity.getLayoutInflater().inflate(Drawable.abc_ic_star_black_16dp, null));
	}

	@Test
	public void idInAGapOfTheNumberingFindsNothing() {
		assertThrows(Resources.NotFoundException.class, () -> resources.getDrawable(0x7f07005d, activity.getTheme()));
	}
}
