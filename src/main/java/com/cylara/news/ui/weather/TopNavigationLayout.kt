package com.cylara.news.ui.weather

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.primaryLabelStyle

/**
 * The top tabs of the weather home screen, one equal-width tab per name; the selected tab is drawn
 * in selectedColor with an underline of the same color. Tapping a tab passes its name to
 * onSelectTab.
 */
@Composable
fun TopNavigationLayout(
    topNavigations: List<String>,
    selectedColor: Color,
    selectedTabName: String,
    modifier: Modifier = Modifier,
    onSelectTab: (String) -> Unit
) {
    Row(modifier = modifier.fillMaxWidth()) {
        topNavigations.forEach { tabName ->
            val isSelected = tabName == selectedTabName
            Column(
                modifier = Modifier
                    .weight(1f)
                    .semantics {
                        selected = isSelected
                        role = Role.Tab
                    }
                    .clickable { onSelectTab(tabName) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val labelStyle = MaterialTheme.typography.primaryLabelStyle()
                Text(
                    text = tabName,
                    style = if (isSelected) labelStyle.copy(color = selectedColor) else labelStyle,
                    modifier = Modifier.padding(vertical = 8.dp)
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .background(if (isSelected) selectedColor else Color.Transparent)
                )
            }
        }
    }
}
