/*
 * Tests that every field of drawable is a constant int id usable as a switch label, that ids rise
 * in the same order as the field names sorted as Strings, and that the ids from flag_afghanistan
 * to flag_zimbabwe form an unbroken run holding exactly the flag_ fields. fieldsByName supplies
 * the name-ordered map both later tests rely on.
 */
package t1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

public class DrawableTest {
  /** Every declared field of drawable, by name in String order, with its value. */
  private static TreeMap<String, Integer> fieldsByName() throws IllegalAccessException {
    TreeMap<String, Integer> byName = new TreeMap<>();
    for (Field field : drawable.class.getDeclaredFields()) {
      // getInt(null) reads a static int field; an instance field would make it throw.
      byName.put(field.getName(), field.getInt(null));
    }
    return byName;
  }

  private static String pick(int id) {
    switch (id) {
      // A case label must be a constant expression, so this compiles only while the field is a
      // static final int with a constant initializer.
      case drawable.flag_france:
        return "france";
      case drawable.abc_vector_test:
        return "vector";
      default:
        return "other";
    }
  }

  @Test
  public void idsServeAsSwitchCaseLabels() {
    assertEquals("france", pick(drawable.flag_france));
    assertEquals("vector", pick(drawable.abc_vector_test));
    assertEquals("other", pick(drawable.flag_germany));
    assertEquals(0x7f0801a2, drawable.flag_france);
    // The low 16 bits of 0x7f0801a2 are 0x01a2, which is 418.
    assertEquals(418, drawable.flag_france & 0xffff);
  }

  @Test
  public void steppingThroughTheFlagRunMeetsEveryFlagInNameOrder() throws Exception {
    Map<Integer, String> nameById = new HashMap<>();
    List<String> flagNames = new ArrayList<>();
    for (Map.Entry<String, Integer> entry : fieldsByName().entrySet()) {
      nameById.put(entry.getValue(), entry.getKey());
      if (entry.getKey().startsWith("flag_")) {
        flagNames.add(entry.getKey());
      }
    }
    List<String> met = new ArrayList<>();
    // A gap in the run puts null into met, so the list comparison below fails.
    for (int id = drawable.flag_afghanistan; id <= drawable.flag_zimbabwe; id++) {
      met.add(nameById.get(id));
    }
    // 245 entries means flag_zimbabwe is flag_afghanistan + 244.
    assertEquals(245, met.size());
    assertEquals(flagNames, met);
    assertTrue(met.contains("flag_transparent"));
  }

  @Test
  public void everyFieldIsAConstantIdOfTypeEightAndRisesInNameOrder() throws Exception {
    for (Field field : drawable.class.getDeclaredFields()) {
      int modifiers = field.getModifiers();
      assertTrue(field.getName(), Modifier.isPublic(modifiers));
      assertTrue(field.getName(), Modifier.isStatic(modifiers));
      assertTrue(field.getName(), Modifier.isFinal(modifiers));
      assertEquals(field.getName(), int.class, field.getType());
    }
    int previous = Integer.MIN_VALUE;
    for (Map.Entry<String, Integer> entry : fieldsByName().entrySet()) {
      int id = entry.getValue();
      // The unsigned shift keeps the top byte positive, so 0x7f compares as 127.
      assertEquals(entry.getKey(), 0x7f, id >>> 24);
      assertEquals(entry.getKey(), 0x08, (id >>> 16) & 0xff);
      // Strict rise also proves no two fields share an id.
      assertTrue(entry.getKey(), id > previous);
      previous = id;
    }
  }
}
