@file:JvmName("MaterialText")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * material3 Text (String) for the Java callers: Color, TextUnit and TextOverflow travel as their
 * packed values; fontStyle, fontFamily, textDecoration and onTextLayout are not passed.
 */
@Composable
@JvmName("text")
fun text(
    text: String,
    modifier: Modifier = Modifier,
    color: Long = Color.Unspecified.value.toLong(),
    fontSize: Long = TextUnit.Unspecified.packedValue,
    fontWeight: FontWeight? = null,
    letterSpacing: Long = TextUnit.Unspecified.packedValue,
    textAlign: TextAlign? = null,
    lineHeight: Long = TextUnit.Unspecified.packedValue,
    overflow: Int = TextOverflow.Clip.value,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = LocalTextStyle.current,
) = Text(
    text, modifier, Color(color.toULong()), fontSize = TextUnit(fontSize), fontWeight = fontWeight,
    letterSpacing = TextUnit(letterSpacing), textAlign = textAlign, lineHeight = TextUnit(lineHeight),
    overflow = TextOverflow(overflow), softWrap = softWrap, maxLines = maxLines, minLines = minLines, style = style,
)
