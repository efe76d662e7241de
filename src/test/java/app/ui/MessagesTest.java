/*
 * Checks that every public static String field of the three message classes holds a text from its
 * bundle. Eclipse NLS fills a field whose key is missing with a text starting "NLS missing
 * message". The field name is the failure message.
 */
package app.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;

import app.common.CommonMessages;
import app.diagramlibrary.DiagramLibraryMessages;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.jupiter.api.Test;

class MessagesTest {
    @Test
    void everyMessageIsInItsBundle() throws Exception {
        for (Class<?> messages : new Class<?>[] { MainMessages.class, CommonMessages.class, DiagramLibraryMessages.class }) {
            for (Field field : messages.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                    String text = (String) field.get(null);
                    assertFalse(text == null || text.startsWith("NLS missing message"), field.getName());
                }
            }
        }
    }
}
