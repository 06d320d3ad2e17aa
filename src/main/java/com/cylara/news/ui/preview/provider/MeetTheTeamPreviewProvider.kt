/*
 * Builds one MeetTheTeam preview value with a title and nine authors. Every access to values
 * creates a fresh object and a fresh author list.
 */
package com.cylara.news.ui.preview.provider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.cylara.news.network.model.Author
import com.cylara.news.network.model.MeetTheTeam

class MeetTheTeamPreviewProvider : PreviewParameterProvider<MeetTheTeam> {
    override val values: Sequence<MeetTheTeam>
        get() {
            val meetTheTeam = MeetTheTeam()
            meetTheTeam.title = "Meet The Team"
            val authors = mutableListOf<Author>()
            // Each of the 3 passes appends the same three sample authors. The result is nine
            // entries in which the same name-and-title trio repeats three times in order.
            repeat(3) {
                val author1 = Author()
                author1.name = "Alex Rivers"
                author1.title = "Chief Meteorologist at Example TV"
                authors.add(author1)

                val author2 = Author()
                author2.name = "Sam Porter"
                author2.title = "Weather anchor for Example TV"
                authors.add(author2)

                val author3 = Author()
                author3.name = "Jordan Reed"
                author3.title = "Storm Team 4 Meteorologist"
                authors.add(author3)
            }

            // The list is assigned only after the loop, so the team is never seen partly filled.
            meetTheTeam.authors = authors
            return sequenceOf(meetTheTeam)
        }

}
